/*
 * Shows a paged, searchable list of offline training classes and lets the user enroll in one.
 * Pages load through loadTrainList, which sends the user id, the encoded keyword, pageSize and
 * pageIndex either as separate arguments or as one form string, depending on a stored preference.
 * The result is merged into trainList, the one list that the adapter and every row click handler
 * index by position. pageIndex and pageSize come from the base fragment and are shared by search,
 * refresh and load-more, so each caller sets pageIndex before loading. A successful enrollment
 * updates its row in place and announces the change over EventBus.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.fragment;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseFragment;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.InteractEstimateActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.UnderTrainClassDetailActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.UnderTrainDetailActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.adapter.NewTrainAdapter11;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.UnderLineListBean_New;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.test.ByteEncoder;
import com.test.RetrofitClient;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.EventLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

/**
 * 线下页面
 */
public class UnderlineInteractfragment extends CommenBaseFragment {
    @BindView(R.id.recy)
    RecyclerView rv;
    @BindView(R.id.et_mine_search)
    EditText etMineSearch;//搜索内容
    @BindView(R.id.ig_cancle_pw)
    ImageView ig_cancle_pw;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;//刷新
    @BindView(R.id.ll_btn_search)
    LinearLayout llBtnSearch;
    @BindView(R.id.ll_mine_search)
    RelativeLayout llMineSearch;

    private String trainType;//传过来的type；
    private NewTrainAdapter11 trainAdapter;//适配器
    private View emptyView;//无数据状态视图
    /**
     * Backing list handed to the adapter through setItems. The click callbacks index into it by
     * adapter position, so it must keep the same order as the rows shown.
     */
    private List<UnderLineListBean_New.DataBean.TrainListBean> trainList = new ArrayList<>();
    /**
     * Last submitted search text. It is empty until a search runs, and pull refresh and load-more
     * reuse it so that paging stays within the same search.
     */
    private String searchKeyword = "";

    //回到第一页重新加载
    public void refresh() {
        // Going back to page 1 makes the response replace trainList instead of being appended. An
        // empty keyword is passed directly while searchKeyword keeps its value, so a later pull
        // refresh runs the earlier search again.
        pageIndex = 1;
        loadTrainList(trainType, "", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_online_interact;
    }

    @Override
    public void initView(View view) {
        emptyView = view.findViewById(R.id.empty_view);
        initRefreshLayout(true, true);
        // Sets up the layout manager, the adapter and the row callbacks before any data arrives,
        // so rv already has its adapter when the first load completes.
        isParentNotVisible();
    }

    @Override
    public void initData() {
        // The fragment must be created with arguments, because a null bundle throws here. A
        // missing "type" only leaves trainType null.
        Bundle bundle = getArguments();
        trainType = bundle.getString("type");
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The first page loads only when the fragment first becomes visible, not when it is
        // created, and it uses no keyword.
        loadTrainList(trainType, "", "");
    }


    private void isParentNotVisible() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(manager);
        trainAdapter = new NewTrainAdapter11(getActivity());
        trainAdapter.setOnItemClickListener(new NewTrainAdapter11.OnTrainActionListener() {
            @Override
            public void onDetailClick(int position) {
                //培训详情
                Intent intent = new Intent(getHostActivity(), UnderTrainDetailActivity.class);
                // The adapter position is used directly as an index into trainList, which relies
                // on the adapter rows matching trainList one to one.
                intent.putExtra("id", trainList.get(position).getID());
                startActivity(intent);
            }

            @Override
            public void onStudyClick(int position) {
                //报名培训
                enrollTrain(trainList.get(position).getID(), position);

            }

            @Override
            public void onClassClick(int position) {
                //跳转到班级详情
                Intent intent = new Intent(getActivity(), UnderTrainClassDetailActivity.class);
                intent.putExtra("id", trainList.get(position).getID());//班级id
                intent.putExtra("title", trainList.get(position).getCLASSNAME());
                intent.putExtra("time", trainList.get(position).getCREATE_TIME());
                intent.putExtra("org", trainList.get(position).getBASENAME());
                startActivity(intent);

            }

            @Override
            public void onAssessClick(int position) {
                //点击培训评估
                Intent intent = new Intent(getActivity(), InteractEstimateActivity.class);
                intent.putExtra("id", trainList.get(position).getID());//班级id
                startActivity(intent);
            }
        });
        rv.setAdapter(trainAdapter);
    }

    @Override
    public void initListener() {
        llBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed text is kept in searchKeyword so later pull-to-refresh calls repeat
                // the same search. pageIndex goes back to 1, so the result replaces the list.
                searchKeyword = etMineSearch.getText().toString().trim();
                pageIndex = 1;
                loadTrainList(trainType, searchKeyword, "");
            }
        });
        etMineSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Reads the view's current focus state, so the clear icon shows only while the
                // search box has focus.
                if (etMineSearch.isFocused()) {
                    ig_cancle_pw.setVisibility(View.VISIBLE);
                } else {
                    ig_cancle_pw.setVisibility(View.GONE);
                }
            }
        });
        ig_cancle_pw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empties the text. The list and searchKeyword stay as they are until the
                // next search is submitted.
                etMineSearch.setText("");
            }
        });

    }

    @Override
    public void onRefreshData() {
        // The base class runs first. pageIndex is read only after the load has been issued, so the
        // event below fires when this refresh asked for the first page.
        super.onRefreshData();
        EventLogger.log("sssssssssss");
        // Reuses searchKeyword so that refresh and load-more stay within the current search.
        loadTrainList(trainType, searchKeyword, "");
        if (pageIndex == 1) {
            Intent intent = new Intent();
            intent.putExtra("count", "03");//刷新线下 次数
            EventBus.getDefault().post(intent);
        }
    }

    //加载视图 最新数据
    private void loadTrainList(String trainType, String className, String className2) {
        EventLogger.log(getClass().getName(), "getDatas");
        // Each load shows the host's progress indicator, and every response, error and failure
        // handler below hides it again.
        getHostActivity().showProgress(true);
        // This event is posted on every load, whether it is the first page, a search or a
        // load-more.
        EventBus.getDefault().post(new Intent().putExtra("refresh_count", "2"));

        String userId = BaseApplication.getInstance().getUser_2().getUserId();
        // The keyword is sent encoded by ByteEncoder in both request forms, never as plain text.
        String key = new ByteEncoder().encode(className.getBytes());
        // A stored getNight_theme value other than "1" selects the call with separate arguments,
        // and "1" selects the form post below. Both branches handle the response in the same way.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(getActivity()).getNight_theme())) {

            // pageSize is passed as it is and pageIndex is converted to a string.
            new RetrofitClient().getApiService().getTrainTrendPage(userId,
                    key, pageSize, String.valueOf(pageIndex))
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<UnderLineListBean_New>(getHostActivity()) {
                        @Override
                        public void onFailure(UnderLineListBean_New baseBean) {
                            handleFailure(baseBean);
                        }

                        @Override
                        public void onNext(UnderLineListBean_New baseBean) {
                            handleTrainList(baseBean);
                        }

                        // Merges one page. A non-empty page replaces trainList when pageIndex is 1
                        // and is appended otherwise. An empty or missing page clears the list when
                        // it is page 1. On a later page it steps pageIndex back instead: if page 3
                        // comes back empty, pageIndex becomes 2, the last page that returned rows,
                        // and the rows already shown are kept.
                        public void handleTrainList(UnderLineListBean_New baseBean) {
                            super.onNext(baseBean);
                            getHostActivity().showProgress(false);
                            if (baseBean != null && baseBean.getData() != null
                                    && baseBean.getData().getTrainList() != null &&
                                    baseBean.getData().getTrainList().size() > 0) {
                                if (pageIndex == 1) {
                                    trainList.clear();
                                }
                                trainList.addAll(baseBean.getData().getTrainList());
                                // setItems always receives the same list object, and then the
                                // whole adapter is redrawn.
                                trainAdapter.setItems(trainList);
                                trainAdapter.notifyDataSetChanged();
                            } else {
                                if (pageIndex > 1)
                                    pageIndex--;
                                else {
                                    trainList.clear();
                                    trainAdapter.setItems(trainList);
                                    trainAdapter.notifyDataSetChanged();
                                }

                            }
                            // Both spinners are closed on every response, so the header or the
                            // footer spinner stops, whichever one started the load.
                            srl.finishLoadMore();
                            srl.finishRefresh();
                            // The empty view follows the final list size, so an empty later page
                            // keeps the earlier rows and keeps the empty view hidden.
                            if (trainList.size() > 0) {
                                //初始页
                                emptyView.setVisibility(View.GONE);
                            } else {
                                //空页面
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // An error leaves trainList and pageIndex unchanged and only clears
                            // the refresh spinners and the progress indicator.
                            finishRefreshing();
                            getHostActivity().showProgress(false);
                        }

                        // A failure reported by the server takes the same cleanup path as an
                        // error, after the base observer's own handling.
                        public void handleFailure(UnderLineListBean_New baseBean) {
                            super.onFailure(baseBean);
                            finishRefreshing();
                            getHostActivity().showProgress(false);
                        }
                    });
        } else {
            // Carries the same four values as the other branch, keyed by name and joined into one
            // string by OtherUtils.appendStr for the form post.
            Map<String, String> map = new HashMap<>();
            map.put("userId", userId);
            map.put("className", key);
            map.put("pageSize", pageSize);
            map.put("currentPage", String.valueOf(pageIndex));
            String ss = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormUnderLineList("whj/mobile/Train/trainTrendList.html",
                    ss)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<UnderLineListBean_New>(getHostActivity()) {
                        @Override
                        public void onFailure(UnderLineListBean_New baseBean) {
                            handleFailure(baseBean);
                        }

                        @Override
                        public void onNext(UnderLineListBean_New baseBean) {
                            handleTrainList(baseBean);
                        }

                        // Uses the same page-merging rules as the handler in the branch above, so
                        // a change to one needs the same change here.
                        public void handleTrainList(UnderLineListBean_New baseBean) {
                            super.onNext(baseBean);
                            getHostActivity().showProgress(false);
                            if (baseBean != null && baseBean.getData() != null
                                    && baseBean.getData().getTrainList() != null &&
                                    baseBean.getData().getTrainList().size() > 0) {
                                if (pageIndex == 1) {
                                    trainList.clear();
                                }
                                trainList.addAll(baseBean.getData().getTrainList());
                                trainAdapter.setItems(trainList);
                                trainAdapter.notifyDataSetChanged();
                            } else {
                                if (pageIndex > 1)
                                    pageIndex--;
                                else {
                                    trainList.clear();
                                    trainAdapter.setItems(trainList);
                                    trainAdapter.notifyDataSetChanged();
                                }

                            }
                            srl.finishLoadMore();
                            srl.finishRefresh();
                            if (trainList.size() > 0) {
                                //初始页
                                emptyView.setVisibility(View.GONE);
                            } else {
                                //空页面
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Same cleanup as for an error in the other branch, and the list is
                            // left as it is.
                            finishRefreshing();
                            getHostActivity().showProgress(false);
                        }

                        public void handleFailure(UnderLineListBean_New baseBean) {
                            super.onFailure(baseBean);
                            finishRefreshing();
                            getHostActivity().showProgress(false);
                        }
                    });
        }

    }

    //报名培训
    private void enrollTrain(String trainId, int position) {
        showProgress(true);
        String userName = new ByteEncoder().encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(getActivity()).getNight_theme())) {
            new RetrofitClient().getApiService().enrollTrainClass(trainId, userName)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<ResponseBody>>(getActivity()) {
                        @Override
                        public void onNext(CommenBean<ResponseBody> beanCommenBean) {
                            handleEnrollResult(beanCommenBean);
                        }

                        public void handleEnrollResult(CommenBean<ResponseBody> enroll) {
                            showProgress(false);
                            super.onNext(enroll);
                            if (enroll != null) {
                                // Only a state equal to "success" updates the row. Any other
                                // state, including null, just shows the server's message.
                                if (enroll.getState() != null && TextUtils.equals("success", enroll.getState())) {
                                    Toast.makeText(getActivity(), enroll.getMsg(), Toast.LENGTH_SHORT).show();
                                    // The row is changed in place and only that position is
                                    // redrawn, so no reload is needed to show the enrolled state.
                                    trainList.get(position).setTRAINTYPE("已经报名");
                                    trainAdapter.setDataList(trainList);
                                    trainAdapter.notifyItemChanged(position);
                                    Intent intent = new Intent();
                                    intent.putExtra("refresh_underline", "1");//刷新线下 次数
                                    EventBus.getDefault().post(intent);
                                } else {
                                    Toast.makeText(getActivity(), enroll.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network error leaves the row unchanged and only hides the progress
                            // indicator.
                            super.onError(e);
                            showProgress(false);
                        }
                    });
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("classId", trainId);
            map.put("username", userName);
            // Sends the keys classId and username, joined by OtherUtils.appendStr into the form
            // body.
            String applicationString = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormEnrollStatus("whj/mobile/Train/enroll.html",
                    applicationString)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<ResponseBody>>(getActivity()) {
                        @Override
                        public void onNext(CommenBean<ResponseBody> beanCommenBean) {
                            handleEnrollResult(beanCommenBean);
                        }

                        // Same success and failure handling as the handler in the branch above.
                        public void handleEnrollResult(CommenBean<ResponseBody> enroll) {
                            showProgress(false);
                            super.onNext(enroll);
                            if (enroll != null) {
                                if (enroll.getState() != null && TextUtils.equals("success", enroll.getState())) {
                                    Toast.makeText(getActivity(), enroll.getMsg(), Toast.LENGTH_SHORT).show();
                                    trainList.get(position).setTRAINTYPE("已经报名");
                                    trainAdapter.setDataList(trainList);
                                    trainAdapter.notifyItemChanged(position);
                                    Intent intent = new Intent();
                                    intent.putExtra("refresh_underline", "1");//刷新线下 次数
                                    EventBus.getDefault().post(intent);
                                } else {
                                    Toast.makeText(getActivity(), enroll.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            showProgress(false);
                        }
                    });
        }
    }
}

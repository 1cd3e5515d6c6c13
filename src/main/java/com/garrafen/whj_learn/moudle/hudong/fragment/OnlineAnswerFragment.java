/*
 * Shows a paged, filterable list of online questions and answers in a fragment, with a horizontal
 * strip of majors above a vertical result list. initData reads the page type from the arguments,
 * and initView sets up both lists and sends the first two requests. Later reloads come from a
 * major tap, from isUserVisible or from the refresh layout through onRefreshData. The major strip
 * and the answer list each keep their own backing list, which each response rewrites before
 * passing it back to its adapter. Both loaders choose between two API calls at run time, and their
 * callbacks hide the shared progress indicator.
 */
package com.garrafen.whj_learn.moudle.hudong.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseFragment;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.hudong.activity.QuestionDetailActivity;
import com.garrafen.whj_learn.moudle.hudong.activity.TiwenActivity;
import com.garrafen.whj_learn.moudle.hudong.adapter.OnlineAnswerListAdapter;
import com.garrafen.whj_learn.moudle.hudong.adapter.OnlineAnswerSearchAdapter1;
import com.garrafen.whj_learn.moudle.hudong.bean.MajorBean;
import com.garrafen.whj_learn.moudle.hudong.bean.OnlineAnswerListBean;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.test.ByteEncoder;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

public class OnlineAnswerFragment extends CommenBaseFragment {

    /**
     * Set from the "type" argument. It decides whether the ask button shows, is sent as the page
     * name on every list request, and is passed on to the detail screen.
     */
    private String pageType;

    @BindView(R.id.recy_2)
    RecyclerView recy1;
    @BindView(R.id.empImg)
    ImageView empImg;
    @BindView(R.id.empText)
    TextView empText;
    @BindView(R.id.rcy_interact)
    RecyclerView rcyInteract;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.btn_ask)
    Button btn_ask;
    @BindView(R.id.empty_view)
    View empty_view;

    private OnlineAnswerSearchAdapter1 majorAdapter;
    /**
     * Backing list for the major strip. The check flag on each entry marks the selected major, and
     * the adapter is always handed this same list instance.
     */
    private List<MajorBean.DataListBean> majorList = new ArrayList<>();

    private OnlineAnswerListAdapter answerAdapter;
    /**
     * Holds every loaded page of answers in order. A page-1 response replaces it, and later pages
     * append to it.
     */
    private List<OnlineAnswerListBean.DataListBean> answerList = new ArrayList<>();

    /**
     * Major filter sent with each list request. It starts as "all" and is replaced by the field
     * value of the tapped major.
     */
    private String selectedMajor = "all";

    @Override
    public int getLayoutId() {
        return R.layout.hudong_online_fragment_myquestion;
    }

    @Override
    public void initView(View mContentView) {
        initRefreshLayout(true, true);
        // The ask button appears only when the page type is exactly "question". TextUtils.equals
        // also accepts a null type, which hides the button.
        if (TextUtils.equals("question",pageType)){
            btn_ask.setVisibility(View.VISIBLE);
        }else {
            btn_ask.setVisibility(View.GONE);
        }

        // The adapters and layout managers must exist before the two loads below, because their
        // callbacks write straight into the adapters.
        isParentNotVisible();
        loadMajorList();
        onRefreshData();
    }

    @Override
    public void initData() {
        // getArguments() is not null-checked, so the fragment must be created with an arguments
        // bundle. initView reads pageType, so it relies on this running first.
        pageType = getArguments().getString("type");
    }

    //初始化列表view
    private void isParentNotVisible() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // A horizontal layout makes the majors scroll sideways as a strip.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy1.setLayoutManager(manager);

        majorAdapter = new OnlineAnswerSearchAdapter1(getActivity());
        majorAdapter.setOnItemClickListener(new OnlineAnswerSearchAdapter1.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Checks only the tapped entry and unchecks the rest. On the match it also resets
                // to page 1 and reloads, so tapping position 2 of five majors sends a page-1
                // request filtered by that entry's value. A position outside the list checks
                // nothing and sends no request, but the strip is still redrawn.
                for (int i = 0; i < majorList.size(); i++) {
                    if (i == position) {
                        majorList.get(i).setCheck(true);
                        selectedMajor = majorList.get(i).getFieldValue();
                        pageIndex = 1;
                        onRefreshData();
                    } else {
                        majorList.get(i).setCheck(false);
                    }
                }
                majorAdapter.setItems(majorList);
                majorAdapter.notifyDataSetChanged();
            }
        });
        recy1.setAdapter(majorAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        rcyInteract.setLayoutManager(manager1);

        answerAdapter = new OnlineAnswerListAdapter(getActivity());
        answerAdapter.setOnItemClickListener(new OnlineAnswerListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Sends the page type under "index", plus the tapped item's id and getQuser value.
                // Position indexes answerList, which is the list the adapter was given.
                Intent intent = new Intent(getHostActivity(), QuestionDetailActivity.class);
                intent.putExtra("index",pageType);
                intent.putExtra("id", answerList.get(position).getId());
                intent.putExtra("username",answerList.get(position).getQuser());
                startActivity(intent);
            }
        });
        rcyInteract.setAdapter(answerAdapter);

    }

    //加载专业列表
    private void loadMajorList() {
        getHostActivity().showProgress(true);
        // The branch depends on the night-theme preference. Any value other than "1", including
        // null, uses the plain getMajorList call. "1" instead posts a form with type=1 to the
        // majorList path, and both paths give the same response type.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(getActivity()).getNight_theme())) {
            RetrofitClient retrofitClient = new RetrofitClient();
            retrofitClient.getApiService()
                    .getMajorList()
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<MajorBean>>(getHostActivity()) {
                        @Override
                        public void onNext(CommenBean<MajorBean> data) {
                            getHostActivity().showProgress(false);
                            super.onNext(data);
                            // A missing or empty list leaves the previous majors on screen.
                            // Otherwise the list is replaced and its first entry is shown as
                            // checked.
                            if (data != null && data.getData() != null && data.getData().getDataList() != null
                                    && data.getData().getDataList().size() > 0) {
                                majorList.clear();
                                majorList.addAll(data.getData().getDataList());
                                majorList.get(0).setCheck(true);
                                majorAdapter.setItems(majorList);
                                majorAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        } else {
            RetrofitClient retrofitClient = new RetrofitClient();
            retrofitClient.getApiService()
                    .postFormMajor("whj/onlineanswer/majorList.html", OtherUtils.appendStr(java.util.Collections.singletonMap("type", "1")))
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<MajorBean>>(getHostActivity()) {
                        @Override
                        public void onNext(CommenBean<MajorBean> data) {
                            getHostActivity().showProgress(false);
                            super.onNext(data);
                            if (data != null && data.getData() != null && data.getData().getDataList() != null
                                    && data.getData().getDataList().size() > 0) {
                                majorList.clear();
                                majorList.addAll(data.getData().getDataList());
                                majorList.get(0).setCheck(true);
                                majorAdapter.setItems(majorList);
                                majorAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        }

    }

    //加载列表内容（获取问答列表）
    @Override
    public void onRefreshData() {
        super.onRefreshData();
        getHostActivity().showProgress(true);
        // The login name is the current user's name, taken as platform-default bytes and run
        // through ByteEncoder. It is computed once and used by both branches.
        String username = BaseApplication.getInstance().getUser_2().getUserName();
        ByteEncoder byteEncoder = new ByteEncoder();
        String loginName = byteEncoder.encode(username.getBytes());

        // OtherUtils.isSafe chooses the request form. False passes the five values as separate
        // getQuestionList arguments. True packs the same values into a map under form names and
        // posts them as one string built by appendStr.
        if (!OtherUtils.isSafe(getActivity())) {
            RetrofitClient retrofitClient = new RetrofitClient();
            retrofitClient.getApiService()
                    .getQuestionList(loginName,
                            pageType,
                            selectedMajor,
                            pageSize,
                            String.valueOf(pageIndex)
                    )
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<OnlineAnswerListBean>>(getHostActivity()) {
                        @Override
                        public void onNext(CommenBean<OnlineAnswerListBean> data) {
                            super.onNext(data);
                            if (data != null && data.getData() != null && data.getData().getDataList() != null
                                    && data.getData().getDataList().size() > 0) {
                                // Page 1 replaces the list and later pages append to it. With 10
                                // items shown, a page-2 response of 10 items leaves 20.
                                if (pageIndex == 1) {
                                    answerList.clear();
                                }
                                answerList.addAll(data.getData().getDataList());
                                answerAdapter.setItems(answerList);
                                answerAdapter.notifyDataSetChanged();
                            } else {
                                // An empty page 1 clears the list, so results from a previously
                                // selected major disappear. An empty later page keeps what was
                                // already loaded.
                                if (pageIndex == 1) {
                                    answerList.clear();
                                    answerAdapter.setItems(answerList);
                                    answerAdapter.notifyDataSetChanged();
                                }
                            }
                            // Both refresh states are closed here, whichever gesture started the
                            // request.
                            srl.finishLoadMore();//结束刷新
                            srl.finishRefresh();//结束加载
                            // The empty view follows the whole loaded list, not just this page. An
                            // empty page 3 after 20 items keeps it hidden.
                            if (answerList.size() > 0) {
                                empty_view.setVisibility(View.GONE);
                            } else {
                                empty_view.setVisibility(View.VISIBLE);
                            }
                            getHostActivity().showProgress(false);
                        }

                        @Override
                        public void onFailure(CommenBean<OnlineAnswerListBean> data) {
                            super.onFailure(data);
                            // A failure leaves answerList and the empty view as they were. It only
                            // stops the refresh animation and hides the progress indicator.
                            finishRefreshing();
                            getHostActivity().showProgress(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            finishRefreshing();
                            getHostActivity().showProgress(false);
                        }
                    });

        } else {
            // These form keys carry the same five values that the other branch passes as
            // arguments.
            Map<String, String> params = new HashMap<>();
            params.put("username", loginName);
            params.put("pageName", pageType);
            params.put("major", selectedMajor);
            params.put("pageSize", pageSize);
            params.put("currentPage", String.valueOf(pageIndex));
            String mapParams = OtherUtils.appendStr(params);

            RetrofitClient retrofitClient = new RetrofitClient();
            retrofitClient.getApiService()
                    .postFormOnlineAnswerList("whj/onlineanswer/QuestionList.html", mapParams)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<OnlineAnswerListBean>>(getHostActivity()) {
                        // This handles a response the same way as the onNext of the other branch:
                        // it replaces or appends, then updates the refresh states and the empty
                        // view.
                        @Override
                        public void onNext(CommenBean<OnlineAnswerListBean> data) {
                            super.onNext(data);
                            if (data != null && data.getData() != null && data.getData().getDataList() != null
                                    && data.getData().getDataList().size() > 0) {
                                if (pageIndex == 1) {
                                    answerList.clear();
                                }
                                answerList.addAll(data.getData().getDataList());
                                answerAdapter.setItems(answerList);
                                answerAdapter.notifyDataSetChanged();
                            } else {
                                if (pageIndex == 1) {
                                    answerList.clear();
                                    answerAdapter.setItems(answerList);
                                    answerAdapter.notifyDataSetChanged();
                                }
                            }
                            srl.finishLoadMore();//结束刷新
                            srl.finishRefresh();//结束加载
                            if (answerList.size() > 0) {
                                empty_view.setVisibility(View.GONE);
                            } else {
                                empty_view.setVisibility(View.VISIBLE);
                            }
                            getHostActivity().showProgress(false);
                        }

                        @Override
                        public void onFailure(CommenBean<OnlineAnswerListBean> data) {
                            super.onFailure(data);
                            finishRefreshing();
                            getHostActivity().showProgress(false);
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            finishRefreshing();
                            getHostActivity().showProgress(false);
                        }
                    });
        }

    }

    @Override
    public void initListener() {
        // Opens the ask screen with "index" fixed to "2" rather than the page type. The button
        // itself is visible only on the "question" page.
        btn_ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getHostActivity(), TiwenActivity.class);
                intent.putExtra("index","2");
                startActivity(intent);
            }
        });
    }

    /**
     * Callable from outside the fragment. It restarts the list from page 1 and keeps the current
     * major filter.
     */
    public void isUserVisible() {
        pageIndex = 1;
        onRefreshData();
    }


}

/*
 * Shows a paged, searchable list of online training classes and lets the user open a class or
 * enroll in it. initData reads the "type" argument, initView wires the refresh layout and adapter,
 * and onFirstVisible makes the first list request. Search, refresh and isUserVisible all lead to
 * requestList, which fills the shared dataList that the adapter draws. enroll marks a row as
 * enrolled in place once the server reports success and posts an EventBus Intent; the position
 * field keeps the last opened row so isParentNotVisible can mark it the same way. Each request
 * chooses one of two endpoint styles from a runtime check.
 */
package com.garrafen.whj_learn.moudle.home.frgment;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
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
import com.garrafen.whj_learn.moudle.home.activity.OnlineTrainDeatilActivity;
import com.garrafen.whj_learn.moudle.home.adapter.MoreOnlineInteractAdapter1;
import com.garrafen.whj_learn.moudle.home.bean.MoreInteractListBean;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.test.ByteEncoder;
import com.test.CommenObserver;
import com.test.EventLogger;
import com.test.IoMainTransformer;
import com.test.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

/**
 * Depends on pageIndex, pageSize and the refresh hooks inherited from CommenBaseFragment; the
 * BindView fields are filled by MoreOnlineInteractfragment1_ViewBinding using their resource ids.
 */
public class MoreOnlineInteractfragment1 extends CommenBaseFragment {

    @BindView(R.id.et_mine_search)
    EditText etMineSearch;

    @BindView(R.id.ll_btn_search)
    LinearLayout llBtnSearch;

    @BindView(R.id.ll_mine_search)
    RelativeLayout llMineSearch;

    @BindView(R.id.recy)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ig_cancle_pw)
    ImageView ig_cancle_pw;

    /**
     * Gets dataList again through setItems after every change, and the positions its callbacks
     * report are used to index dataList, so both must keep the same order.
     */
    private MoreOnlineInteractAdapter1 adapter;
    /**
     * Holds the pages loaded so far: cleared only when a page-1 response arrives, and appended to
     * by later pages.
     */
    private List<MoreInteractListBean.DatalistBean> dataList = new ArrayList<>();

    /**
     * Row index of the last item opened from the list; isParentNotVisible uses it, so it must
     * still point at that row in dataList when it is called.
     */
    private int position;
    //状态
    private String type;
    /**
     * Trimmed text of the last search, reused by onRefreshData so paging keeps the same filter.
     */
    private String searchKeyword = "";
    /**
     * Shown whenever dataList is empty after a response has been handled in onNext.
     */
    private View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_online_interact;
    }

    @Override
    public void initView(View rootView) {
        emptyView = rootView.findViewById(R.id.empty_view);
        initRefreshLayout(true, true);
        setupRecyclerView();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The first load sends an empty keyword.
        requestList(type,"","");
    }


    @Override
    public void initData() {
        // Needs an arguments Bundle; if getArguments returns null, this line throws.
        type = getArguments().getString("type");

    }

    //初始化RecyclerView
    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(linearLayoutManager);
        adapter = new MoreOnlineInteractAdapter1(getActivity());
        adapter.setOnItemClickListener(new MoreOnlineInteractAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), OnlineTrainDeatilActivity.class);
                // A null or empty enrollId means not yet enrolled, so the detail screen gets "0";
                // otherwise it gets "1". This also overwrites the type field that later
                // requestList calls pass.
                if (TextUtils.isEmpty(dataList.get(position).getEnrollId())) {
                    //未报名
                    type = "0";
                } else {
                    type = "1";
                }

                // Kept so isParentNotVisible can later mark this row as enrolled.
                MoreOnlineInteractfragment1.this.position = position;
                intent.putExtra("id", dataList.get(position).getId());
                intent.putExtra("type", type);

                startActivity(intent);
            }

            @Override
            public void onStudyClick(int position) {
                // The position is passed along so a successful enrollment updates only this row.
                enroll(dataList.get(position).getId(), position);
            }
        });
        rv.setAdapter(adapter);
    }


    @Override
    public void initListener() {
        llBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search restarts at page 1, so the response replaces the list instead of
                // being appended to it.
                searchKeyword = etMineSearch.getText().toString().trim();
                pageIndex = 1;
                requestList(type,searchKeyword,"");
            }
        });

        etMineSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon is visible only while the field has focus.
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
                // Clears only the text; searchKeyword keeps the old value, so refreshes keep using
                // it until the next search.
                etMineSearch.setText("");
            }
        });
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // Uses the stored searchKeyword, so refresh and load-more keep the active filter.
        this.requestList(type,searchKeyword,"");
        // Only on the first page is an Intent with count "04" posted to EventBus subscribers.
        if (pageIndex == 1){
            Intent intent = new Intent();
            intent.putExtra("count","04");
            EventBus.getDefault().post(intent);
        }

    }

    /**
     * Forces a reload from page 1 through onRefreshData.
     */
    public void isUserVisible() {
        pageIndex=1;
        onRefreshData();


    }

    /**
     * Fetches page pageIndex and merges it into dataList. The keyword goes through ByteEncoder
     * before it is sent. In the form variant isFront fills types_of_training_courses, while the
     * isFront field itself is always "0". Progress is shown at the start and hidden in every
     * callback.
     */
    private void requestList(String type,String keyword,String isFront) {
        EventLogger.log(getClass().getName(),"getDatas");
        getHostActivity().showProgress(true);
        // Posted on every request, before the network call starts.
        EventBus.getDefault().post(new Intent().putExtra("refresh_count", "2"));
        String userId = BaseApplication.getInstance().getUser_2().getUserId();
        // Every call site passes a non-null keyword, so getBytes is safe to call here even for an
        // empty search.
        String classs = new ByteEncoder().encode(keyword.getBytes());
        // When OtherUtils.isSafe returns false, the values go as separate Retrofit arguments.
        // Otherwise OtherUtils.appendStr joins them into one form string, which is posted to a
        // fixed relative path.
        if (!OtherUtils.isSafe(getActivity())){
            new RetrofitClient().getApiService()
                    .getClassCenterList(userId,"",classs,isFront,pageSize,String.valueOf(pageIndex),"0")
                    .compose(new IoMainTransformer<MoreInteractListBean>())
                    .subscribe(new CommenObserver<MoreInteractListBean>(getHostActivity()) {
                        @Override
                        public void onNext(MoreInteractListBean moreInteractListBean) {
                            super.onNext(moreInteractListBean);
                            getHostActivity().showProgress(false);
                            // Worked cases: page 1 with rows replaces the list, and page 3 with
                            // rows appends to it. Page 3 with no rows or a null body moves
                            // pageIndex back to 2, so the next load-more asks for page 3 again.
                            // Page 1 with no rows clears the list.
                            if (moreInteractListBean != null && moreInteractListBean.getDatalist() != null && moreInteractListBean.getDatalist().size() > 0) {
                                if (pageIndex == 1) {
                                    dataList.clear();
                                }
                                dataList.addAll(moreInteractListBean.getDatalist());
                                adapter.setItems(dataList);
                                adapter.setFtpServicePath(moreInteractListBean.getFtpServicePath());
                                adapter.notifyDataSetChanged();
                            } else {
                                if (pageIndex > 1) {
                                    pageIndex--;
                                } else {
                                    dataList.clear();
                                    adapter.setItems(dataList);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // Both finish calls run whichever refresh action started the request.
                            srl.finishLoadMore();
                            srl.finishRefresh();

                            if (dataList.size() > 0) {
                                emptyView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }


                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // On error or failure, dataList and pageIndex are left as they were.
                            finishRefreshing();
                            getHostActivity().showProgress(false);
                        }

                        @Override
                        public void onFailure(MoreInteractListBean moreInteractListBean) {
                            super.onFailure(moreInteractListBean);
                            finishRefreshing();
                            getHostActivity().showProgress(false);
                        }
                    });
        }else {
            // Carries the same values as the other branch, keyed by name.
            Map<String, String> headMap = new HashMap<>();
            headMap.put("userId", userId);
            headMap.put("enrolled", "");
            headMap.put("classname", classs);
            headMap.put("types_of_training_courses", isFront);
            headMap.put("pageSize", pageSize);
            headMap.put("currentPage", String.valueOf(pageIndex));
            headMap.put("isFront","0");
            String filed = OtherUtils.appendStr(headMap);

            // The response handling repeats the branch above; a change to one onNext must be
            // copied to the other.
            new RetrofitClient().getApiService().postFormInteractList("whj/mobile/TrainOnline/classCenterList.html",filed).compose(new IoMainTransformer<MoreInteractListBean>())
                    .subscribe(new CommenObserver<MoreInteractListBean>(getHostActivity()) {
                        @Override
                        public void onNext(MoreInteractListBean moreInteractListBean) {
                            super.onNext(moreInteractListBean);
                            getHostActivity().showProgress(false);
                            if (moreInteractListBean != null && moreInteractListBean.getDatalist() != null && moreInteractListBean.getDatalist().size() > 0) {
                                if (pageIndex == 1) {
                                    dataList.clear();
                                }
                                dataList.addAll(moreInteractListBean.getDatalist());
                                adapter.setItems(dataList);
                                adapter.setFtpServicePath(moreInteractListBean.getFtpServicePath());
                                adapter.notifyDataSetChanged();
                            } else {
                                if (pageIndex > 1) {
                                    pageIndex--;
                                } else {
                                    dataList.clear();
                                    adapter.setItems(dataList);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            srl.finishLoadMore();
                            srl.finishRefresh();

                            if (dataList.size() > 0) {
                                emptyView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }


                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            finishRefreshing();
                            getHostActivity().showProgress(false);
                        }

                        @Override
                        public void onFailure(MoreInteractListBean moreInteractListBean) {
                            super.onFailure(moreInteractListBean);
                            finishRefreshing();
                            getHostActivity().showProgress(false);
                        }
                    });
        }


    }


    /**
     * Marks the last opened row as enrolled with a non-empty placeholder enrollId, so the next
     * click on it sends type "1"; only that row is redrawn.
     */
    public void isParentNotVisible() {
        dataList.get(position).setEnrollId("111");
        adapter.setItems(dataList);
        adapter.notifyItemChanged(position);
    }

    /**
     * 用户报名
     *
     * @param classId
     */
    private void enroll(String classId, int position) {
        // userName must not be null, because it is encoded with ByteEncoder. The progress
        // indicator is hidden when the request completes.
        showProgress(true);
        String userName = BaseApplication.getInstance().getUser_2().getUserName();
        String username = new ByteEncoder().encode(userName.getBytes());
        // The night-theme preference picks the endpoint style: unless it equals "1" the typed
        // Retrofit call is used, otherwise a joined form string is posted.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(getActivity()).getNight_theme())) {
            new RetrofitClient().getApiService().enrollTrainUser(classId, BaseApplication.getInstance().getUser_2().getUserId(), username)
                    .compose(new IoMainTransformer<CommenBean<ResponseBody>>())
                    .subscribe(new CommenObserver<CommenBean<ResponseBody>>(getActivity()) {
                        @Override
                        public void onNext(CommenBean<ResponseBody> responseBodyCommenBean) {
                            // Progress is hidden before the base observer handles the result.
                            showProgress(false);
                            super.onNext(responseBodyCommenBean);
                            // Only a state of exactly "success" updates the row; any other state
                            // or a null body leaves the list unchanged.
                            if (responseBodyCommenBean != null && responseBodyCommenBean.getState() != null && TextUtils.equals("success", responseBodyCommenBean.getState())) {
                                Toast.makeText(getActivity(), responseBodyCommenBean.getMsg(), Toast.LENGTH_SHORT).show();
                                type = "1";
                                // Any non-empty enrollId makes later clicks treat the row as
                                // enrolled; position must still point at the same row when the
                                // response arrives.
                                dataList.get(position).setEnrollId("111");
                                adapter.setItems(dataList);
                                adapter.notifyItemChanged(position);
                                Intent intent = new Intent();
                                // Lets other EventBus subscribers learn that an enrollment
                                // succeeded.
                                intent.putExtra("online_join", "07");
                                EventBus.getDefault().post(intent);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            showProgress(false);
                        }
                    });
        } else {
            // Same values as the typed call, joined into one form string.
            Map<String, String> headMap = new HashMap<>();
            headMap.put("classId", classId);
            headMap.put("userId", BaseApplication.getInstance().getUser_2().getUserId());
            headMap.put("username", username);
            String filed = OtherUtils.appendStr(headMap);
            new RetrofitClient().getApiService().postFormEnrollStatus("whj/mobile/trainEnroll/enroll.html", filed)
                    .compose(new IoMainTransformer<CommenBean<ResponseBody>>())
                    .subscribe(new CommenObserver<CommenBean<ResponseBody>>(getActivity()) {
                        @Override
                        public void onNext(CommenBean<ResponseBody> responseBodyCommenBean) {
                            showProgress(false);
                            super.onNext(responseBodyCommenBean);
                            // Same success handling as the typed branch above.
                            if (responseBodyCommenBean != null && responseBodyCommenBean.getState() != null && TextUtils.equals("success", responseBodyCommenBean.getState())) {
                                Toast.makeText(getActivity(), responseBodyCommenBean.getMsg(), Toast.LENGTH_SHORT).show();
                                type = "1";
                                dataList.get(position).setEnrollId("111");
                                adapter.setItems(dataList);
                                adapter.notifyItemChanged(position);
                                Intent intent = new Intent();
                                intent.putExtra("online_join", "07");
                                EventBus.getDefault().post(intent);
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

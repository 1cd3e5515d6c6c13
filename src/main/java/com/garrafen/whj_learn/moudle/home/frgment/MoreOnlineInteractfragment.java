/*
 * Shows a paged, searchable list of online training classes fetched from the server, with refresh
 * and load-more. initData reads the enrolled filter type from the fragment arguments, initView
 * issues the first load and builds the adapter, and initListener wires up the search box. Every
 * load goes through loadList, whose response handler clears the list on page 1, appends on later
 * pages and toggles the empty view. pageIndex and pageSize come from the base class and are shared
 * by the search button, refresh and isUserVisible.
 */
package com.garrafen.whj_learn.moudle.home.frgment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseFragment;
import com.garrafen.whj_learn.moudle.home.activity.OnlineTrainDeatilActivity;
import com.garrafen.whj_learn.moudle.home.adapter.MoreOnlineInteractAdapter;
import com.garrafen.whj_learn.moudle.home.bean.MoreInteractListBean;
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

/**
 * 更多互动的子线上互动
 */
public class MoreOnlineInteractfragment extends CommenBaseFragment {
    @BindView(R.id.recy)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Found by id rather than bound, and shown only when items is empty after a response.
     */
    private View emptyView;
    /**
     * Accumulates every page loaded since the last page-1 response; both the adapter and the click
     * listener read it.
     */
    private List<MoreInteractListBean.DatalistBean> items = new ArrayList<>();
    private MoreOnlineInteractAdapter adapter;
    private String type;
    @BindView(R.id.ig_cancle_pw)
    ImageView ig_cancle_pw;
    @BindView(R.id.ll_mine_search)
    RelativeLayout llMineSearch;
    @BindView(R.id.et_mine_search)
    EditText etMineSearch;
    @BindView(R.id.ll_btn_search)
    LinearLayout llBtnSearch;
    /**
     * Holds the last submitted search text. Refreshes resend it, while the first load and
     * isUserVisible send an empty keyword instead.
     */
    private String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_online_interact;
    }

    @Override
    public void initView(View rootView) {
        emptyView = rootView.findViewById(R.id.empty_view);
        initRefreshLayout(true, true);
        // The request is sent before the adapter exists. Its response handler calls the adapter,
        // so isParentNotVisible must have created the adapter before any response is handled.
        loadList(type, "", "");
        isParentNotVisible();

    }

    @Override
    public void initData() {
        // getArguments() must not be null here; the value read is sent as the enrolled filter on
        // every load.
        type = getArguments().getString("type");

    }

    private void isParentNotVisible() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(layoutManager);
        adapter = new MoreOnlineInteractAdapter(getActivity());
        // The type extra is 0 when the tapped entry's enrollment id is null or empty and 1
        // otherwise. It is sent to the detail screen together with the entry's id.
        adapter.setOnItemClickListener(new MoreOnlineInteractAdapter.MoreOnlineItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent=new Intent(getActivity(), OnlineTrainDeatilActivity.class);
                if(TextUtils.isEmpty(items.get(position).getEnrollId())){  //未报名
                    type="0";

                }else{ //已报名
                    type="1";
                }
                intent.putExtra("id", items.get(position).getId());  //课程的id
                intent.putExtra("type", type);
                startActivity(intent);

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
                // appending to it.
                keyword = etMineSearch.getText().toString().trim();
                pageIndex = 1;
                loadList(type, keyword, "");
            }
        });
        etMineSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon is visible only while the search box has focus.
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
                // Clearing the text does not reload. The list keeps the last search until the
                // button is pressed or a refresh runs.
                etMineSearch.setText("");
            }
        });
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // Resends the last submitted keyword with whatever value pageIndex currently holds.
        loadList(type, keyword, "");
    }

    /**
     * training_courses is sent unchanged as types_of_training_courses, and every caller here
     * passes an empty string. The progress indicator is shown first and is hidden again in each of
     * onNext, onFailure and onError.
     */
    private void loadList(final String type, String keyword, String training_courses) {
        getHostActivity().showProgress(true);
        String userId = BaseApplication.getInstance().getUser_2().getUserId();
        ByteEncoder encoder = new ByteEncoder();
        // The keyword's bytes, in the platform default charset, are encoded with ByteEncoder and
        // sent as classname.
        final String classname = encoder.encode(keyword.getBytes());
        String types_of_training_courses = training_courses;
        // Both branches send the same seven values and handle the response the same way. When
        // OtherUtils.isSafe holds, the values go as one string built by OtherUtils.appendStr and
        // posted to the classCenterList path; otherwise they go as separate arguments to
        // getClassCenterList.
        if (OtherUtils.isSafe(getActivity())) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", userId);
            map.put("enrolled", type);
            map.put("classname", classname);
            map.put("types_of_training_courses", types_of_training_courses);
            map.put("pageSize", pageSize);
            map.put("currentPage", String.valueOf(pageIndex));
            map.put("isFront", "0");
            String params = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService()
                    .postFormInteractList("whj/mobile/TrainOnline/classCenterList.html", params)
                    .compose(new IoMainTransformer<MoreInteractListBean>())
                    .subscribe(new CommenObserver<MoreInteractListBean>(getHostActivity()) {
                        @Override
                        public void onFailure(MoreInteractListBean moreInteractListBean) {
                            super.onFailure(moreInteractListBean);
                            // On failure or error, items, pageIndex and the empty view are left
                            // unchanged; only finishRefreshing runs and the progress indicator is
                            // hidden.
                            finishRefreshing();
                            getHostActivity().showProgress(false);
                        }

                        @Override
                        public void onNext(MoreInteractListBean moreInteractListBean) {
                            super.onNext(moreInteractListBean);
                            getHostActivity().showProgress(false);
                            // A null body, a null list or an empty list all count as no data.
                            if (moreInteractListBean != null && moreInteractListBean.getDatalist() != null && moreInteractListBean.getDatalist().size() > 0) {
                                // Page 1 replaces the list and later pages append to it. For
                                // example, with a page size of 10, pages 1 and 2 leave 20 entries.
                                if (pageIndex == 1) {
                                    items.clear();
                                }
                                items.addAll(moreInteractListBean.getDatalist());
                                adapter.setItems(items);
                                adapter.setFtpServicePath(moreInteractListBean.getFtpServicePath());
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty later page steps pageIndex back, for example from 3 to
                                // 2, so the next load-more asks for page 3 again. An empty page 1
                                // clears the list.
                                if (pageIndex > 1) {
                                    pageIndex--;
                                } else {
                                    items.clear();
                                    adapter.setItems(items);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // Both indicators are stopped, whichever of refresh or load-more
                            // started the request.
                            srl.finishLoadMore();
                            srl.finishRefresh();
                            // The empty view follows the accumulated list, so an empty later page
                            // still shows the earlier entries.
                            if (items.size() > 0) {
                                emptyView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            finishRefreshing();
                            getHostActivity().showProgress(false);
                        }

                    });

        } else {
            // Sends the same parameters as the form branch, passed one by one; the handlers below
            // mirror those of the other branch.
            new RetrofitClient().getApiService()
                    .getClassCenterList(userId, type, classname, types_of_training_courses, pageSize, String.valueOf(pageIndex), "0")
                    .compose(new IoMainTransformer<MoreInteractListBean>())
                    .subscribe(new CommenObserver<MoreInteractListBean>(getHostActivity()) {
                        @Override
                        public void onFailure(MoreInteractListBean moreInteractListBean) {
                            super.onFailure(moreInteractListBean);
                            finishRefreshing();
                            getHostActivity().showProgress(false);
                        }

                        @Override
                        public void onNext(MoreInteractListBean moreInteractListBean) {
                            super.onNext(moreInteractListBean);
                            getHostActivity().showProgress(false);
                            if (moreInteractListBean != null && moreInteractListBean.getDatalist() != null && moreInteractListBean.getDatalist().size() > 0) {
                                if (pageIndex == 1) {
                                    items.clear();
                                }
                                items.addAll(moreInteractListBean.getDatalist());
                                adapter.setItems(items);
                                adapter.setFtpServicePath(moreInteractListBean.getFtpServicePath());
                                adapter.notifyDataSetChanged();
                            } else {
                                if (pageIndex > 1) {
                                    pageIndex--;
                                } else {
                                    items.clear();
                                    adapter.setItems(items);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            srl.finishLoadMore();
                            srl.finishRefresh();
                            if (items.size() > 0) {
                                emptyView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            finishRefreshing();
                            getHostActivity().showProgress(false);
                        }

                    });

        }
    }

    /**
     * Reloads page 1 with an empty keyword and ignores any text still in the search box. The
     * keyword field keeps its old value, so a later refresh sends the old search again.
     */
    public void isUserVisible() {
        pageIndex = 1;
        loadList(type, "", "");
    }

}

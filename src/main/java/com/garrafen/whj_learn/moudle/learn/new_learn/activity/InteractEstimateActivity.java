/*
 * Shows a paged, searchable list of evaluation entries for one class, and opens a detail screen
 * when an entry is tapped. initData reads the class id from the launching intent. initView sets up
 * the list and adapter through clearDisposables, then loads the first page with onRefreshData.
 * onRefreshData chooses one of two request forms by a stored preference flag and sends the class
 * id, the encoded search keyword, the page size and the page number. Each reply is merged into
 * dataList, the list the adapter shows, and the search button stores a new keyword and starts
 * again from page one.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.hudong.activity.SurceyActivityDetaila2;
import com.garrafen.whj_learn.moudle.learn.new_learn.adapter.InteratEstimateAdapter;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.InteratEstimateLIstBean;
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

public class InteractEstimateActivity extends CommenBaseActivity {
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.et_mine_search)
    EditText etMineSearch;
    @BindView(R.id.rcy_interact)
    RecyclerView rcyInteract;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private InteratEstimateAdapter adapter;
    @BindView(R.id.ll_btn_search)
    LinearLayout llBtnSearch;
    @BindView(R.id.ig_cancle_pw)
    ImageView ig_cancle_pw;
    /**
     * Only the search button changes this value, so text that is typed but not submitted is never
     * sent, including on later load-more pages.
     */
    private String searchKeyword = "";
    /**
     * Set from the intent's "id" extra. It is sent with every list request and passed on to the
     * detail screen, so it must be set before onRefreshData runs or the request carries null.
     */
    private String classId;

    @Override
    public int getLayoutId() {
        return R.layout.learn_fragment_interact_estimate_activity_list;
    }

    @Override
    public void initView() {
        initRefreshLayout(true, true);
        setTitleText("质量评估");
        clearDisposables();
        onRefreshData();
    }

    /**
     * Holds the rows loaded so far across all pages. The adapter is given this same list, and item
     * clicks look up rows in it by position.
     */
    private List<InteratEstimateLIstBean.DataSourceBean> dataList = new ArrayList<>();

    /**
     * Despite its name, this builds the list UI: a vertical LinearLayoutManager, a new adapter,
     * and the row click handler that opens the detail screen.
     */
    private void clearDisposables() {
        LinearLayoutManager lm = new LinearLayoutManager(this);
        rcyInteract.setLayoutManager(lm);
        adapter = new InteratEstimateAdapter(this);
        adapter.setOnItemClickListener(new InteratEstimateAdapter.OnEstimateItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent i = new Intent(InteractEstimateActivity.this, SurceyActivityDetaila2.class);
                // position indexes dataList directly, so this relies on the adapter listing rows
                // in the same order as dataList.
                i.putExtra("id", dataList.get(position).getID());
                i.putExtra("title", dataList.get(position).getNAME());
                i.putExtra("url", "1");
                i.putExtra("classId", classId);
                startActivity(i);
            }
        });
        rcyInteract.setAdapter(adapter);
    }

    @Override
    public void initData() {
        classId = getIntent().getStringExtra("id");
    }

    @Override
    public void initListener() {
        etMineSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Shows the clear icon only while the search field holds focus, and hides it once
                // focus leaves.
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
                // Clears only the text box. The list keeps its current results and searchKeyword
                // keeps its old value until the search button is pressed.
                etMineSearch.setText("");
            }
        });
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        showProgress(true);
        String userName = BaseApplication.getInstance().getUser_2().getUserName();
        ByteEncoder bycode = new ByteEncoder();
        // Only the search keyword is encoded, and it is sent as "tekeyword". getBytes takes no
        // charset argument, so it uses the platform default charset.
        String userNameBt = bycode.encode(searchKeyword.getBytes());
        // A stored flag equal to "1" selects the form-post request, and any other value, including
        // null, falls to the else branch. Both branches handle the reply in the same way.
        if (TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            Map<String, String> map = new HashMap<>();
            map.put("classId", classId);
            map.put("tekeyword", userNameBt);
            map.put("pageSize", pageSize);
            map.put("currentPage", String.valueOf(pageIndex));
            // OtherUtils.appendStr joins the map into the single parameter string that the form
            // endpoint takes.
            String parms = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService()
                    .postFormEstimateList("whj/trainingEvaluate/evaluteList.html", parms)
                    .compose(new IoMainTransformer<CommenBean<InteratEstimateLIstBean>>())
                    .subscribe(new CommenObserver<CommenBean<InteratEstimateLIstBean>>(this) {
                        // Failure replies are routed to handleFailure, which still runs the base
                        // observer's onFailure before resetting the refresh state.
                        @Override
                        public void onFailure(CommenBean<InteratEstimateLIstBean> respose) {
                            handleFailure(respose);
                        }

                        @Override
                        public void onNext(CommenBean<InteratEstimateLIstBean> respose) {
                            handleSuccess(respose);
                        }

                        public void handleSuccess(CommenBean<InteratEstimateLIstBean> respose) {
                            // Runs the base observer's onNext first, then hides the progress
                            // indicator before the list is touched.
                            super.onNext(respose);
                            showProgress(false);
                            // A reply counts as data only if the response, its data and its list
                            // are all non-null and the list holds at least one row.
                            if (respose != null && respose.getData() != null && respose.getData().getDataSource() != null && respose.getData().getDataSource().size() > 0) {
                                // Page 1 replaces the list and later pages append to it. For
                                // example, a first page of 10 rows followed by a second page of 10
                                // leaves 20 rows.
                                if (pageIndex == 1) dataList.clear();
                                dataList.addAll(respose.getData().getDataSource());
                                adapter.setItems(dataList);
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty page undoes the page step. For example, an empty reply
                                // for page 3 sets pageIndex back to 2, so the next load asks for
                                // page 3 again. An empty first page clears the list and the rows shown.
                                if (pageIndex > 1) pageIndex--;
                                else if (pageIndex == 1) {
                                    dataList.clear();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // Both are finished because either a pull-to-refresh or a load-more
                            // may have started this request.
                            srl.finishLoadMore();
                            srl.finishRefresh();
                            // The empty view follows the total number of rows held, not just this
                            // page, so an empty later page keeps the earlier rows visible.
                            if (dataList.size() > 0) {
                                empty_view.setVisibility(View.GONE);
                            } else {
                                empty_view.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On an error, or on a failure reply below, dataList and pageIndex
                            // stay as they were. Only the refresh state and the progress indicator
                            // are reset.
                            super.onError(e);
                            finishRefreshing();
                            showProgress(false);
                        }

                        public void handleFailure(CommenBean<InteratEstimateLIstBean> respose) {
                            super.onFailure(respose);
                            finishRefreshing();
                            showProgress(false);
                        }
                    });
            // Returns here so the other request form is not sent as well.
            return;
        } else {
            // Carries the same data as the form branch, passed as separate arguments in this
            // order: class id, encoded keyword, page size, page number.
            new RetrofitClient().getApiService().getEstimateList(classId, userNameBt, pageSize, String.valueOf(pageIndex))
                    .compose(new IoMainTransformer<CommenBean<InteratEstimateLIstBean>>())
                    .subscribe(new CommenObserver<CommenBean<InteratEstimateLIstBean>>(this) {
                        @Override
                        public void onFailure(CommenBean<InteratEstimateLIstBean> respose) {
                            handleFailure(respose);
                        }

                        @Override
                        public void onNext(CommenBean<InteratEstimateLIstBean> respose) {
                            handleSuccess(respose);
                        }

                        public void handleSuccess(CommenBean<InteratEstimateLIstBean> respose) {
                            super.onNext(respose);
                            showProgress(false);
                            if (respose != null && respose.getData() != null && respose.getData().getDataSource() != null && respose.getData().getDataSource().size() > 0) {
                                if (pageIndex == 1) dataList.clear();
                                dataList.addAll(respose.getData().getDataSource());
                                adapter.setItems(dataList);
                                adapter.notifyDataSetChanged();
                            } else {
                                if (pageIndex > 1) pageIndex--;
                                else if (pageIndex == 1) {
                                    dataList.clear();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            srl.finishLoadMore();
                            srl.finishRefresh();
                            if (dataList.size() > 0) {
                                empty_view.setVisibility(View.GONE);
                            } else {
                                empty_view.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            finishRefreshing();
                            showProgress(false);
                        }

                        public void handleFailure(CommenBean<InteratEstimateLIstBean> respose) {
                            super.onFailure(respose);
                            finishRefreshing();
                            showProgress(false);
                        }
                    });
        }
    }

    @OnClick(R.id.ll_btn_search)
    public void onClick() {
        // The trimmed text is stored so that later load-more requests reuse the same keyword.
        searchKeyword = etMineSearch.getText().toString().trim();
        // Resetting to page 1 makes the success handler clear the old rows before it adds the new
        // results.
        pageIndex = 1;
        onRefreshData();

    }
}

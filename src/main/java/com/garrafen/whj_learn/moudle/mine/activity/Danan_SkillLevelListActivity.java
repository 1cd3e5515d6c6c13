/*
 * Shows the signed-in user's skill level changes as a paged list with pull-to-refresh and
 * load-more. initView sets a fixed title, prepares the refresh layout, attaches the adapter and
 * loads a page, and onRefreshData repeats that load. loadSkillLevelList takes pageIndex and
 * pageSize from the base activity. It sends them either as call arguments or as a form post,
 * chosen by the getNight_theme preference. Both observers share the same success, failure and
 * error handling: rows are appended to or replaced in dataList, pageIndex is rolled back on an
 * empty page, both refresh states end and the empty view is toggled.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.mine.adapter.SkillLevelAdapter;
import com.garrafen.whj_learn.moudle.mine.bean.SkillLevelBean;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.test.RetrofitClient;
import com.test.CommenSilentObserver;
import com.test.IoMainThreadTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

public class Danan_SkillLevelListActivity extends CommenBaseActivity {
    private SkillLevelAdapter adapter;
    @BindView(R.id.empImg)
    ImageView empImg;
    @BindView(R.id.empText)
    TextView empText;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.empty_view)
    View empty;
    /**
     * Accumulates rows across pages; it is the list handed to adapter.setItems, and it grows in
     * place rather than being replaced.
     */
    private List<SkillLevelBean.DataSourceBean> dataList;

    public Danan_SkillLevelListActivity() {
        dataList = new ArrayList<>();
    }

    @Override
    public void initView() {
        setTitleText("技能等级变动情况");
        // Called with (true, true), while the two non-paged list screens pass (false, true).
        initRefreshLayout(true, true);
        clearDisposables();
        loadSkillLevelList();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    /**
     * Sets up rv with a vertical LinearLayoutManager and a SkillLevelAdapter; this screen
     * registers no click handler.
     */
    private void clearDisposables() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        adapter = new SkillLevelAdapter(this);
        rv.setAdapter(adapter);
    }


    private void loadSkillLevelList() {
        showProgress(true);
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {


            // userId is sent as is, pageIndex as a decimal string, and pageSize as the base class
            // holds it.
            new RetrofitClient().getApiService().getSkillLevelList(BaseApplication.getInstance().getUser_2().getUserId(), String.valueOf(pageIndex), pageSize)
                    .compose(new IoMainThreadTransformer<>())
                    .subscribe(new CommenSilentObserver(this) {
                        @Override
                        public void onFailure(Object info) {
                            // Failures go to finishLoading, which ends both refresh states and
                            // hides the spinner without touching dataList or pageIndex.
                            finishLoading((CommenBean<SkillLevelBean>) info);
                        }

                        @Override
                        public void onNext(Object info) {
                            showSkillLevels((CommenBean<SkillLevelBean>) info);
                        }

                        public void showSkillLevels(CommenBean<SkillLevelBean> info) {
                            showProgress(false);
                            super.onNext(info);
                            // A page counts only when data, its data source and at least one row
                            // are all present; anything else falls to the else branch.
                            if (info != null && info.getData() != null && info.getData().getDataSource() != null && info.getData().getDataSource().size() > 0) {
                                // Page 1 is a fresh load or a refresh, so earlier rows are dropped
                                // before this page is appended.
                                if (pageIndex == 1)
                                    dataList.clear();
                                dataList.addAll(info.getData().getDataSource());
                                // Load-more stops once the accumulated count equals the server's
                                // total. For example, pages of 10, 10 and 5 rows against a
                                // totalRow of 25 give sizes 10, 20 and 25, and only the third page
                                // sets no-more-data.
                                if (dataList.size() == info.getData().getTotalRow()) {
                                    refreshLayout.setNoMoreData(true);
                                }
                                adapter.setItems(dataList);
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty later page rolls pageIndex back by one, so an empty
                                // page 3 leaves it at 2. An empty first page clears the rows so
                                // the empty view appears.
                                if (pageIndex > 1) {
                                    pageIndex--;
                                } else if (pageIndex == 1) {
                                    dataList.clear();
                                }
                            }
                            // Both states are ended on every success because the same callback
                            // serves pull-to-refresh and load-more.
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            // The check uses the accumulated list, not this page alone, so an
                            // empty later page keeps the earlier rows visible.
                            if (dataList.size() > 0) {

                                empty.setVisibility(View.GONE);
                            } else {
                                empty.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors leave dataList and pageIndex as they were; only the refresh
                            // states and the spinner are reset.
                            super.onError(e);
                            finishRefreshing();
                            showProgress(false);
                        }

                        public void finishLoading(CommenBean<SkillLevelBean> info) {
                            super.onFailure(info);
                            finishRefreshing();
                            showProgress(false);
                        }
                    });
        } else {
            // The same values as the first branch go under the keys userId, pageSize and
            // currentPage, joined into one form string by OtherUtils.appendStr.
            Map<String, String> map = new HashMap();
            map.put("userId", BaseApplication.getInstance().getUser_2().getUserId());
            map.put("pageSize", pageSize);
            map.put("currentPage", String.valueOf(pageIndex));
            String params = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormSkillLevel("/whj/mobile/archives/skillLevelList.html", (params))
                    .compose(new IoMainThreadTransformer<>())
                    .subscribe(new CommenSilentObserver(this) {
                        @Override
                        public void onFailure(Object info) {
                            finishLoading((CommenBean<SkillLevelBean>) info);
                        }

                        @Override
                        public void onNext(Object info) {
                            showSkillLevels((CommenBean<SkillLevelBean>) info);
                        }

                        // Identical to the first branch's showSkillLevels, including the page-1
                        // clear, the no-more-data check, the pageIndex rollback and the empty-view
                        // toggle.
                        public void showSkillLevels(CommenBean<SkillLevelBean> info) {
                            showProgress(false);
                            super.onNext(info);
                            if (info != null && info.getData() != null && info.getData().getDataSource() != null && info.getData().getDataSource().size() > 0) {
                                if (pageIndex == 1)
                                    dataList.clear();
                                dataList.addAll(info.getData().getDataSource());
                                if (dataList.size() == info.getData().getTotalRow()) {
                                    refreshLayout.setNoMoreData(true);
                                }
                                adapter.setItems(dataList);
                                adapter.notifyDataSetChanged();
                            } else {
                                if (pageIndex > 1) {
                                    pageIndex--;
                                } else if (pageIndex == 1) {
                                    dataList.clear();
                                }
                            }
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            if (dataList.size() > 0) {

                                empty.setVisibility(View.GONE);
                            } else {
                                empty.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            finishRefreshing();
                            showProgress(false);
                        }

                        // Same as the first branch's finishLoading: it ends both refresh states
                        // and hides the spinner.
                        public void finishLoading(CommenBean<SkillLevelBean> info) {
                            super.onFailure(info);
                            finishRefreshing();
                            showProgress(false);
                        }
                    });
        }
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();

        // The request uses whatever pageIndex the base onRefreshData leaves, and the old rows are
        // cleared only if that value is 1.
        loadSkillLevelList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_danan_info;
    }
}

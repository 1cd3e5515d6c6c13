/*
 * Shows the signed-in user's practice records for one calendar year as a paged list with refresh
 * and load-more. initView sets the year to the current one and loads the first page. onRefreshData
 * requests one page for the current year and pageIndex, either as a form POST or as a plain API
 * call depending on a stored preference, and then replaces or appends rows in pageObjects. The
 * adapter is refilled from that list, and a tapped row opens a detail page built from that
 * record's ids. The year buttons shift the year by one and reload from page one.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.hudong.activity.EPDeatilActivity;
import com.garrafen.whj_learn.moudle.mine.adapter.StudyPracticeHistoryAdapter;
import com.garrafen.whj_learn.moudle.mine.bean.LearnPracticeHistoryBean;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.RetrofitClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

public class StudyPracticeHistoryActivity extends CommenBaseActivity {

    @BindView(R.id.ig_btn_last)
    ImageView igBtnLast;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.ig_btn_next)
    ImageView igBtnNext;
    @BindView(R.id.rcy_class)
    RecyclerView rcyClass;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.empty_view)
    View empty;
    /**
     * Year whose records are shown. It starts at the current calendar year, and the buttons move
     * it with no lower or upper limit.
     */
    private int year;
    private StudyPracticeHistoryAdapter adapter;
    /**
     * Rows loaded so far across all fetched pages of the current year. Item clicks index into this
     * list by adapter position, so it must match what the adapter was last given.
     */
    private List<LearnPracticeHistoryBean.PageObjectBean> pageObjects = new ArrayList<>();

    @Override
    public void initView() {
        setTitleText("练习记录");
        initRefreshLayout(true, true);
        this.year = Calendar.getInstance().get(Calendar.YEAR);
        tvYear.setText("" + year);
        initRecyclerView();
        // Loads the first page right away. year and the adapter must already be set at this point,
        // because the request uses year and the response handler writes to the adapter.
        onRefreshData();
    }

    @Override
    public void initData() {

    }

    protected void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcyClass.setLayoutManager(layoutManager);
        adapter = new StudyPracticeHistoryAdapter(this);
        adapter.setOnItemClickListener(new StudyPracticeHistoryAdapter.PracticeHistoryItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Looks up the clicked record in pageObjects by position and passes its test
                // activity id and egid as query parameters of the detail page URL.
                Intent intent = new Intent(StudyPracticeHistoryActivity.this, EPDeatilActivity.class);
                intent.putExtra("url", "http://learn.example:8089/#/lxzdxq?tpid="+ pageObjects.get(position).getTestactivityid()+"&egid="+pageObjects.get(position).getEgid() +"&app=1");
                startActivity(intent);
            }
        });
        rcyClass.setAdapter(adapter);
    }


    /**
     * 刷新数据
     */
    @Override
    public void onRefreshData() {
        super.onRefreshData();
        showProgress(true);
        // A stored preference value of "1" selects the form-POST endpoint, with parameters encoded
        // by OtherUtils.appendStr. Any other value, including null, calls getPracticeRecord with
        // the same user, year, page size and page index.
        if (TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            Map<String, String> map = new HashMap<>();
            map.put("UserId", BaseApplication.getInstance().getUser_2().getUserId());
            map.put("year", String.valueOf(year));
            map.put("pageSize", pageSize);
            map.put("currentPage", String.valueOf(pageIndex));
            String params = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormPracticeHistory("whj/record/cexamRecord.html", params).compose(new IoMainTransformer<>()).subscribe(new CommenObserver<CommenBean<LearnPracticeHistoryBean>>(this) {
                @Override
                public void onFailure(CommenBean<LearnPracticeHistoryBean> response) {
                    super.onFailure(response);
                    finishRefreshing();
                    showProgress(false);
                }

                @Override
                public void onNext(CommenBean<LearnPracticeHistoryBean> response) {
                    showProgress(false);
                    super.onNext(response);
                    // Page one replaces the list and later pages append to it, so pageIndex must
                    // already hold the page that was requested when this runs.
                    if (pageIndex == 1) {
                        pageObjects.clear();
                    }
                    if (response != null && response.getData() != null && response.getData().getPageObject() != null && response.getData().getPageObject().size() > 0) {
                        pageObjects.addAll(response.getData().getPageObject());
                    } else {
                        // An empty page rolls pageIndex back so it keeps pointing at the last page
                        // that had rows. For example, a request for page 3 that returns nothing
                        // appends nothing and leaves pageIndex at 2. Page one is never
                        // decremented.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                    adapter.replaceItems(pageObjects);
                    adapter.notifyDataSetChanged();
                    // The placeholder follows the total row count, not the size of this page, so
                    // an empty later page keeps the existing rows visible.
                    if (pageObjects.size() > 0) {
                        empty.setVisibility(View.GONE);
                    } else {
                        empty.setVisibility(View.VISIBLE);
                    }
                    // Both indicators are closed because the same handler serves pull-to-refresh
                    // and load-more.
                    srl.finishLoadMore();
                    srl.finishRefresh();
                }

                @Override
                public void onError(Throwable e) {
                    // Errors also leave the list as it is and just stop the indicators.
                    super.onError(e);
                    finishRefreshing();
                    showProgress(false);
                }
            });
        } else {
            Map<String, String> map = new HashMap<>();
            new RetrofitClient().getApiService().getPracticeRecord(BaseApplication.getInstance().getUser_2().getUserId(), String.valueOf(year) , pageSize, String.valueOf(pageIndex)).compose(new IoMainTransformer<>()).subscribe(new CommenObserver<CommenBean<LearnPracticeHistoryBean>>(this) {
                @Override
                public void onFailure(CommenBean<LearnPracticeHistoryBean> response) {
                    super.onFailure(response);
                    finishRefreshing();
                    showProgress(false);
                }

                @Override
                public void onNext(CommenBean<LearnPracticeHistoryBean> response) {
                    showProgress(false);
                    super.onNext(response);
                    // Same page handling as the form-POST branch; the two handlers must change
                    // together to keep behavior consistent between the endpoints.
                    if (pageIndex == 1) {
                        pageObjects.clear();
                    }
                    if (response != null && response.getData() != null && response.getData().getPageObject() != null && response.getData().getPageObject().size() > 0) {
                        pageObjects.addAll(response.getData().getPageObject());
                    } else {
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                    adapter.replaceItems(pageObjects);
                    adapter.notifyDataSetChanged();
                    if (pageObjects.size() > 0) {
                        empty.setVisibility(View.GONE);
                    } else {
                        empty.setVisibility(View.VISIBLE);
                    }
                    srl.finishLoadMore();
                    srl.finishRefresh();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    finishRefreshing();
                    showProgress(false);
                }
            });
        }

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_mine_studyandpractice_list;
    }


    /**
     * Both buttons shift the year by one and restart at page one. The list is emptied and the
     * adapter notified before the request is sent, so rows from the old year disappear immediately
     * instead of when the response arrives.
     */
    @OnClick({R.id.ig_btn_last, R.id.ig_btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ig_btn_last:
                year--;
                tvYear.setText("" + year);
                pageIndex = 1;
                pageObjects.clear();
                adapter.replaceItems(pageObjects);
                adapter.notifyDataSetChanged();
                onRefreshData();
                break;
            case R.id.ig_btn_next:
                year++;
                tvYear.setText("" + year);
                pageIndex = 1;
                pageObjects.clear();
                adapter.replaceItems(pageObjects);
                adapter.notifyDataSetChanged();
                onRefreshData();
                break;
        }
    }
}

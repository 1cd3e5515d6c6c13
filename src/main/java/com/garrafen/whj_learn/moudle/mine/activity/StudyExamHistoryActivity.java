/*
 * Lists one year's exam records page by page. initView sets year to the current year, attaches the
 * adapter and starts the first load; the arrow buttons move the year and restart at page one.
 * onRefreshData sends one request built from year and the inherited pageIndex and pageSize. A
 * success reply rebuilds pageObjects, which the adapter always receives whole, and failures only
 * stop the indicators.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.mine.adapter.StudyExamHistoryAdapter;
import com.garrafen.whj_learn.moudle.mine.bean.LearnExamHostoryBean;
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

import io.reactivex.Observable;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

/**
 * 考试记录：按年份分页列出考试成绩，年份箭头切换年份并从第一页重新加载
 */
public class StudyExamHistoryActivity extends CommenBaseActivity {

    private ImageView igBtnLast;
    private TextView tvYear;
    private ImageView igBtnNext;
    private RecyclerView rcyClass;
    private SmartRefreshLayout srl;
    private View empty;
    private int year;
    private StudyExamHistoryAdapter adapter;
    /**
     * Cleared on a year change or when page 1 arrives; later pages are added to its end.
     */
    private List<LearnExamHostoryBean.PageObjectBean> pageObjects = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_mine_studyandpractice_list;
    }

    @Override
    public void initView() {
        igBtnLast = findViewById(R.id.ig_btn_last);
        tvYear = findViewById(R.id.tv_year);
        igBtnNext = findViewById(R.id.ig_btn_next);
        rcyClass = findViewById(R.id.rcy_class);
        srl = findViewById(R.id.srl);
        empty = findViewById(R.id.empty_view);
        setTitleText("考试记录");
        initRefreshLayout(true, true);
        year = Calendar.getInstance().get(Calendar.YEAR);
        // Concatenating with "" passes text; setText with a bare int would be read as a string
        // resource id.
        tvYear.setText("" + year);
        rcyClass.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StudyExamHistoryAdapter(this);
        rcyClass.setAdapter(adapter);
        onRefreshData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Both arrows share onClick, which tells them apart by view id.
        igBtnLast.setOnClickListener(this::onClick);
        igBtnNext.setOnClickListener(this::onClick);
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefreshData() {
        super.onRefreshData();
        showProgress(true);
        String userId = BaseApplication.getInstance().getUser_2().getUserId();
        Observable<CommenBean<LearnExamHostoryBean>> request;
        // A stored value of "1" sends a form post to the whj/record path with the four parameters
        // joined by OtherUtils.appendStr. Any other value, null included, calls getExamRecord with
        // them as separate arguments.
        if (TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            Map<String, String> map = new HashMap<>();
            map.put("UserId", userId);
            map.put("year", String.valueOf(year));
            map.put("pageSize", pageSize);
            map.put("currentPage", String.valueOf(pageIndex));
            request = new RetrofitClient().getApiService().postFormExamHistory("whj/record/examRecord.html", OtherUtils.appendStr(map));
        } else {
            request = new RetrofitClient().getApiService().getExamRecord(userId, String.valueOf(year), pageSize, String.valueOf(pageIndex));
        }
        request.compose(new IoMainTransformer<>()).subscribe(new CommenObserver<CommenBean<LearnExamHostoryBean>>(this) {
            @Override
            public void onFailure(CommenBean<LearnExamHostoryBean> response) {
                // Both failure callbacks leave pageObjects and pageIndex as they were and only end
                // the refresh state and progress.
                super.onFailure(response);
                finishRefreshing();
                showProgress(false);
            }

            @Override
            public void onNext(CommenBean<LearnExamHostoryBean> response) {
                showProgress(false);
                super.onNext(response);
                // Any state other than "success" returns before the list or pageIndex changes.
                if (!TextUtils.equals("success", response.getState())) {
                    return;
                }
                // 第一页替换列表，之后的页追加；空页把页码退回
                if (pageIndex == 1) {
                    pageObjects.clear();
                }
                // Null data, a null pageObject or an empty list all count as an empty page.
                // Example: if page 3 is empty, pageIndex falls to 2 and rows from pages 1 and 2
                // stay. If page 1 is empty, the list stays cleared and the empty view shows.
                if (response.getData() != null && response.getData().getPageObject() != null && response.getData().getPageObject().size() > 0) {
                    pageObjects.addAll(response.getData().getPageObject());
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
                adapter.replaceItems(pageObjects);
                empty.setVisibility(pageObjects.size() > 0 ? View.GONE : View.VISIBLE);
                // Either pull-to-refresh or load-more may have started this load, so both are
                // closed.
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

    public void onClick(View view) {
        // An id matching neither case leaves year unchanged but still reloads from page one.
        switch (view.getId()) {
            case R.id.ig_btn_last:
                year--;
                break;
            case R.id.ig_btn_next:
                year++;
                break;
        }
        tvYear.setText("" + year);
        // Clearing before the request drops the old year's rows at once, and pageIndex 1 makes the
        // reply replace rather than append.
        pageIndex = 1;
        pageObjects.clear();
        adapter.replaceItems(pageObjects);
        onRefreshData();
    }
}

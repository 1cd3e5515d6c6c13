/*
 * Paged list of exam notices. onRefreshData asks for page pageIndex with a size of 15, through one
 * of two request styles chosen by the night_theme preference. A successful page 1 replaces notices
 * and later pages are appended; an unsuccessful state steps pageIndex back. Each response then
 * refreshes the adapter, stops the refresh and load-more spinners, sets no-more-data and toggles
 * the empty view. A tap records clickedPosition and opens ExamNoticeDetailActivity with the row's
 * TACT001 id. When that screen posts "tig" = "011" on EventBus, the recorded row is marked read.
 */
package com.garrafen.whj_learn.moudle.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.home.adapter.ExamNoticeAdapter;
import com.garrafen.whj_learn.moudle.home.bean.ExamNewsListBean;
import com.garrafen.whj_learn.utils.OtherUtils;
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

public class ExamNoticeListActivity extends CommenBaseActivity {
    @BindView(R.id.empty_view)
    View empty;
    @BindView(R.id.rv)
    RecyclerView rv;

    private ExamNoticeAdapter adapter;
    /**
     * Holds every loaded page in order; cleared only when a page-1 response succeeds.
     */
    private List<ExamNewsListBean.PageObjectBean> notices = new ArrayList<>();
    /**
     * Row opened most recently; onEventMainThread marks this index as read, so it must still be a
     * valid index into notices.
     */
    private int clickedPosition;

    @Override
    public void initView() {
        setTitleText("考试通知");
        initRefreshLayout(true, true);
        initRecyclerView();
        onRefreshData();
    }

    @Override
    public void initData() {

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);
        adapter = new ExamNoticeAdapter(this);
        adapter.setOnItemClickListener(new ExamNoticeAdapter.ExamNoticeItemClickListener() {
            @Override
            public void onItemClick(int position) {
                clickedPosition = position;
                Intent i = new Intent(ExamNoticeListActivity.this, ExamNoticeDetailActivity.class);
                // ExamNoticeDetailActivity reads this extra in its initData.
                i.putExtra("id", notices.get(position).getTACT001());
                startActivity(i);
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onRefreshData() {
        // pageIndex, used below, is a base-class field and is read after the base refresh logic
        // runs.
        super.onRefreshData();
        showProgress(true);
        String userName = BaseApplication.getInstance().getUser_2().getUserName();
        ByteEncoder be=new ByteEncoder();
        String n = be.encode(userName.getBytes());
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            // Positional arguments carry the same values as the form map below: encoded user, "1",
            // "1", page size 15 and the current page.
            new RetrofitClient().getApiService().getExamNoticePage(n, "1",
                    "1", "15", String.valueOf(pageIndex))
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {

                        @Override
                        public void onFailure(Object res) {
                            handleFailure((CommenBean<ExamNewsListBean>) res);
                        }

                        @Override
                        public void onNext(Object res) {
                            handleSuccess((CommenBean<ExamNewsListBean>) res);
                        }


                        public void handleSuccess(CommenBean<ExamNewsListBean> res) {
                            showProgress(false);
                            super.onNext(res);
                            // Counts as success only when state is exactly "success" and a page
                            // object is present.
                            if (res != null && TextUtils.equals("success", res.getState()) && res.getData() != null
                                    && res.getData().getPageObject() != null) {
                                if (pageIndex == 1) {
                                    notices.clear();
                                }
                                notices.addAll(res.getData().getPageObject());
                            } else {
                                // Steps back one page but never below 1, e.g. 3 becomes 2 while 1
                                // stays 1.
                                if (pageIndex > 1) pageIndex--;
                            }
                            // The adapter is refreshed even after a failed state, so it always
                            // mirrors notices.
                            adapter.setItems(notices);
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            // No-more-data is set only on an exact match, e.g. with datasize 32,
                            // pages of 15, 15 and 2 reach 32 and stop further loading.
                            if (res != null && res.getData() != null
                                    && notices.size() == res.getData().getDatasize()) {
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.setNoMoreData(false);
                            }
                            // The empty view appears only when no notice is held at all, not
                            // merely when this page was empty.
                            if (notices.size() > 0) {
                                empty.setVisibility(View.GONE);
                            } else {
                                empty.setVisibility(View.VISIBLE);
                            }
                        }

                        // Business failures leave notices and pageIndex untouched and only stop
                        // the spinners.
                        public void handleFailure(CommenBean<ExamNewsListBean> res) {
                            super.onFailure(res);
                            finishRefreshing();
                            showProgress(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            finishRefreshing();
                            showProgress(false);
                        }
                    });
        } else {
            // Form-post branch: the same request expressed as keys username, exer011, type,
            // pageSize and currentPage, joined by OtherUtils.appendStr.
            Map<String, String> map = new HashMap<>();
            map.put("username", n);
            map.put("exer011", "1");
            map.put("type", "1");
            map.put("pageSize", "15");
            map.put("currentPage", String.valueOf(pageIndex));
            String str = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormExamNewsList("whj/mobile/exam/examNotice.html", str)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {

                        @Override
                        public void onFailure(Object res) {
                            handleFailure((CommenBean<ExamNewsListBean>) res);
                        }

                        @Override
                        public void onNext(Object res) {
                            handleSuccess((CommenBean<ExamNewsListBean>) res);
                        }


                        public void handleSuccess(CommenBean<ExamNewsListBean> res) {
                            showProgress(false);
                            super.onNext(res);
                            if (res != null && TextUtils.equals("success", res.getState()) && res.getData() != null
                                    && res.getData().getPageObject() != null) {
                                if (pageIndex == 1) {
                                    notices.clear();
                                }
                                notices.addAll(res.getData().getPageObject());
                            } else {
                                if (pageIndex > 1) pageIndex--;
                            }
                            adapter.setItems(notices);
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            if (res != null && res.getData() != null
                                    && notices.size() == res.getData().getDatasize()) {
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.setNoMoreData(false);
                            }
                            if (notices.size() > 0) {
                                empty.setVisibility(View.GONE);
                            } else {
                                empty.setVisibility(View.VISIBLE);
                            }
                        }

                        public void handleFailure(CommenBean<ExamNewsListBean> res) {
                            super.onFailure(res);
                            finishRefreshing();
                            showProgress(false);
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
    public void onEventMainThread(Intent intent) {
        super.onEventMainThread(intent);
        if (intent != null) {
            String tig = intent.getStringExtra("tig");
            if (TextUtils.equals(tig, "011")) {
                notices.get(clickedPosition).setIsread("1");
                adapter.setItems(notices);
                adapter.notifyItemChanged(clickedPosition);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_exam_notice_list;
    }

    /**
     * Returning true marks EventBus as enabled for this screen in the base class, which delivers
     * onEventMainThread.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}

/*
 * Lists the user's notification messages page by page and keeps each row's read flag in step with
 * the detail screen. onRefreshData encodes the current username, asks the server for page
 * pageIndex of 15 messages, and merges the reply into noticeList, which the adapter renders.
 * Tapping a row records selectedPosition and opens NewsNoticeDetailActivity. When that screen
 * posts an EventBus intent, onEventMainThread marks the recorded row as read. The night-theme
 * preference decides which of two endpoints serves the list, and both feed identical reply
 * handling.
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
import com.garrafen.whj_learn.moudle.home.adapter.NewsNoticeAdapter;
import com.garrafen.whj_learn.moudle.home.bean.NewsNoticeListBean;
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

public class NewsNoticListActivity extends CommenBaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.empty_view)
    View empty;

    private NewsNoticeAdapter adapter;
    /**
     * Holds the messages of all loaded pages. It is cleared only when page 1 arrives, so load-more
     * appends to it.
     */
    private List<NewsNoticeListBean.LearnListBean> noticeList = new ArrayList<>();
    /**
     * Index of the last tapped row, kept so that the read-state event from the detail screen can
     * update that row.
     */
    private int selectedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_exam_notice_list;
    }

    @Override
    public void initView() {
        setTitleText("消息通知");
        initRefreshLayout(true,true);
        initRecyclerView();
        onRefreshData();
    }

    @Override
    public void initData() {

    }

    private void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rv.setLayoutManager(llm);
        adapter = new NewsNoticeAdapter(this);
        adapter.setOnItemClickListener(new NewsNoticeAdapter.OnNoticeItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Stored before navigating because the detail screen reports back only a flag, not
                // which message it showed.
                selectedPosition = position;
                Intent intent = new Intent(NewsNoticListActivity.this, NewsNoticeDetailActivity.class);
                intent.putExtra("id", noticeList.get(position).getMess001());
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
    }


    @Override
    public void initListener() {

    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        showProgress(true);
        // The username bytes pass through ByteEncoder, and both endpoints receive that encoded
        // string rather than the raw name.
        String username = BaseApplication.getInstance().getUser_2().getUserName();
        String decode = new ByteEncoder().encode(username.getBytes());
        // Unless the night-theme preference equals "1", the list comes from getMessageList with
        // three separate arguments. Otherwise the same three values are posted to msgList.html as
        // a form body built by OtherUtils.appendStr.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService().getMessageList(decode,"15", String.valueOf(pageIndex))
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<NewsNoticeListBean>>(this) {
                        @Override
                        public void onNext(CommenBean<NewsNoticeListBean> bean) {
                            // The progress indicator is hidden before any checks, so it clears
                            // even when the page is empty.
                            NewsNoticListActivity.this.showProgress(false);
                            super.onNext(bean);
                            // A page counts only if the state is "success" and it holds at least
                            // one message. Otherwise, past page 1, pageIndex steps back by one.
                            // For example, a load-more for page 3 that returns nothing leaves
                            // pageIndex at 2, so the empty page is not counted as loaded.
                            if (bean != null && TextUtils.equals(bean.getState(), "success")
                                    && bean.getData().getLearnList() != null && bean.getData().getLearnList().size() > 0) {
                                if (pageIndex == 1) {
                                    noticeList.clear();
                                }
                                noticeList.addAll(bean.getData().getLearnList());
                                adapter.replaceItems(noticeList);
                                adapter.notifyDataSetChanged();
                            } else if (pageIndex > 1) {
                                pageIndex--;
                            }
                            // The empty view follows the accumulated list, not this reply, so an
                            // empty later page keeps earlier rows visible.
                            if (noticeList.size() > 0) {
                                empty.setVisibility(View.GONE);
                            } else {
                                empty.setVisibility(View.VISIBLE);
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Load-more is switched off once the current page equals the server's
                            // total page count, for example page 2 of 2. Any other value switches
                            // it back on.
                            if (pageIndex == bean.getCountPageNum()) {
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.setNoMoreData(false);
                            }
                        }


                        @Override
                        public void onFailure(CommenBean<NewsNoticeListBean> bean) {
                            super.onFailure(bean);
                            NewsNoticListActivity.this.showProgress(false);
                            // Both failure paths end the refresh and load-more animations without
                            // touching noticeList.
                            NewsNoticListActivity.this.finishRefreshing();

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            NewsNoticListActivity.this.showProgress(false);
                            NewsNoticListActivity.this.finishRefreshing();

                        }
                    });
        } else {
            // The form parameters carry the same values as the arguments in the other branch: the
            // encoded username, a page size of 15 and the current page number.
            Map<String, String> params = new HashMap<>();
            params.put("username",decode);
            params.put("pageSize","15");
            params.put("currentPage",String.valueOf(pageIndex));
            String para = OtherUtils.appendStr(params);
            new RetrofitClient().getApiService().postFormNoticeList("whj/mobile/message/msgList.html", para)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<NewsNoticeListBean>>(this) {
                        @Override
                        public void onNext(CommenBean<NewsNoticeListBean> bean) {
                            NewsNoticListActivity.this.showProgress(false);
                            super.onNext(bean);
                            // This reply handling matches the other branch line for line, so any
                            // change to paging or to the empty-state logic must be made in both.
                            if (bean != null && TextUtils.equals(bean.getState(), "success")
                                    && bean.getData().getLearnList() != null && bean.getData().getLearnList().size() > 0) {
                                if (pageIndex == 1) {
                                    noticeList.clear();
                                }
                                noticeList.addAll(bean.getData().getLearnList());
                                adapter.replaceItems(noticeList);
                                adapter.notifyDataSetChanged();
                            } else if (pageIndex > 1) {
                                pageIndex--;
                            }
                            if (noticeList.size() > 0) {
                                empty.setVisibility(View.GONE);
                            } else {
                                empty.setVisibility(View.VISIBLE);
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (pageIndex == bean.getCountPageNum()) {
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.setNoMoreData(false);
                            }
                        }

                        @Override
                        public void onFailure(CommenBean<NewsNoticeListBean> bean) {
                            super.onFailure(bean);
                            NewsNoticListActivity.this.showProgress(false);
                            NewsNoticListActivity.this.finishRefreshing();

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            NewsNoticListActivity.this.showProgress(false);
                            NewsNoticListActivity.this.finishRefreshing();

                        }
                    });
        }

    }

    /**
     * Opts this screen into event delivery, which onEventMainThread depends on.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventMainThread(Intent intent) {
        super.onEventMainThread(intent);
        if (intent != null) {
            // Only the "tig" value "01" counts. It sets isread of the tapped message to "1" and
            // redraws just that row rather than the whole list.
            if (TextUtils.equals(intent.getStringExtra("tig"), "01")) {
                noticeList.get(selectedPosition).setIsread("1");
                adapter.replaceItems(noticeList);
                adapter.notifyItemChanged(selectedPosition);
            }
        }
    }
}

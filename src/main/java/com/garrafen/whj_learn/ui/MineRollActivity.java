/*
 * Fetches the roll-call class list for the logged-in user and takes a tap on a class through two
 * dialogs. loadClassList fetches the whole list once from initView, merges it into rollClasses
 * according to pageIndex, and shows the empty view when the list ends up empty. Tapping a row
 * opens a choice dialog for that class's ID. A choice there opens a second roll dialog with the
 * chosen train and sector ids.
 */
package com.garrafen.whj_learn.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.learn.new_learn.adapter.NewTrainAdapter12;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.RollUnderClassBean;
import com.garrafen.whj_learn.moudle.mine.fragment.RollChoiceDialogFragment;
import com.garrafen.whj_learn.moudle.mine.fragment.RollDialogFragmentNew;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.test.RetrofitClient;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

/**
 * pageIndex, onRefreshData and showProgress are inherited, since none of them is declared in this
 * class.
 */
public class MineRollActivity extends CommenBaseActivity {
    @BindView(R.id.recy)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private NewTrainAdapter12 adapter;
    /**
     * Backing list for the adapter and the source for the position lookup in showRollChoice. Its
     * size decides whether the empty view is shown.
     */
    private List<RollUnderClassBean> rollClasses = new ArrayList<>();
    private View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_roll;
    }

    @Override
    public void initView() {
        setTitleText("教师点名");
        emptyView = findViewById(R.id.empty_view);
        // Both flags are false, so pull-to-refresh and load-more are both turned off on this
        // screen.
        initRefreshLayout(false, false);
        initRecyclerView();
        // The only place this class loads the list. One request fetches all classes for the user.
        loadClassList();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * A row click reports the adapter position, which is used directly as an index into
     * rollClasses, so the adapter must show the list in the same order.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        adapter = new NewTrainAdapter12(this);
        adapter.setOnItemClickListener(new NewTrainAdapter12.OnTrainItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showRollChoice(position);
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    public void initRefreshLayout(boolean enableLoadMore, boolean enableRefresh) {
        // When srl is not bound, this returns early and leaves the header, footer and listeners
        // unset.
        if (srl == null) {
            return;
        }
        srl.setRefreshHeader((RefreshHeader) new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));
        srl.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Translate));

        //enableRefresh为true表示可以刷新
        srl.setEnableRefresh(enableRefresh);
        //enableLoadMore表示可以加载更多
        srl.setEnableLoadMore(enableLoadMore);

        // 刷新监听
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1. Load-more advances page before fetching, and
                // finishRefreshing rolls it back.
                pageIndex = 1;
                onRefreshData();
            }
        });
        // 加载监听
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the fetch. An empty or failed result moves it back,
                // through the empty branch of the response handler or through finishRefreshing.
                pageIndex++;
                onRefreshData();
            }
        });
    }

    @Override
    public void finishRefreshing() {
        // Undoes a load-more advance on failure. pageIndex is never decremented below 1 here.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Ends both the refresh and load-more animations, whichever of them was running.
        srl.finishRefresh();
        srl.finishLoadMore();
    }

    /**
     * Requests the class list for the user's id and picks the endpoint by the night_theme
     * preference. Unless it equals "1", getRollUnderClasses(userId) is called; otherwise
     * teacherid=userId is posted as a form to the classList path. No page number is sent, so
     * pageIndex only decides whether results replace or extend rollClasses.
     */
    private void loadClassList() {
        // onNext, onError and onFailure all hide the indicator again.
        showProgress(true);
        String userId = BaseApplication.getInstance().getUser_2().getUserId();
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            RetrofitClient retrofitClient = new RetrofitClient();
            retrofitClient.getApiService().getRollUnderClasses(userId)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<List<RollUnderClassBean>>>(this) {
                        @Override
                        public void onNext(CommenBean<List<RollUnderClassBean>> response) {
                            super.onNext(response);
                            showProgress(false);
                            // A non-empty result replaces the list when pageIndex is 1 and is
                            // appended on later pages.
                            if (response != null && response.getData() != null && response.getData().size() > 0) {
                                if (pageIndex == 1) {
                                    rollClasses.clear();
                                }
                                rollClasses.addAll(response.getData());
                                adapter.setItems(rollClasses);
                                adapter.notifyDataSetChanged();
                            } else {
                                // On an empty result, a later page steps pageIndex back and keeps
                                // the list (3 becomes 2, for example). On page 1 the list is
                                // emptied, so stale rows disappear.
                                if (pageIndex > 1) {
                                    pageIndex--;
                                } else {
                                    rollClasses.clear();
                                    adapter.setItems(rollClasses);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // Both animations end whichever action started the load. Unlike
                            // finishRefreshing, this does not change pageIndex.
                            srl.finishLoadMore();
                            srl.finishRefresh();
                            // The empty view follows the size of the merged list, not the size of
                            // this response.
                            if (rollClasses.size() > 0) {
                                emptyView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            // Rolls back a load-more page and stops the animations through
                            // finishRefreshing.
                            MineRollActivity.this.finishRefreshing();
                            showProgress(false);
                        }

                        @Override
                        public void onFailure(CommenBean<List<RollUnderClassBean>> response) {
                            super.onFailure(response);
                            MineRollActivity.this.finishRefreshing();
                            showProgress(false);
                        }
                    });
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("teacherid", userId);
            String param = OtherUtils.appendStr(map);
            RetrofitClient retrofitClient = new RetrofitClient();
            // Form branch, keyed by teacherid. Its response is handled the same way as in the
            // first branch.
            retrofitClient.getApiService().postFormRollUnderClasses("/whj/mobile/teachercall/classList.html", param)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<List<RollUnderClassBean>>>(this) {
                        @Override
                        public void onNext(CommenBean<List<RollUnderClassBean>> response) {
                            super.onNext(response);
                            showProgress(false);
                            // Same merge rules as the first branch.
                            if (response != null && response.getData() != null && response.getData().size() > 0) {
                                if (pageIndex == 1) {
                                    rollClasses.clear();
                                }
                                rollClasses.addAll(response.getData());
                                adapter.setItems(rollClasses);
                                adapter.notifyDataSetChanged();
                            } else {
                                if (pageIndex > 1) {
                                    pageIndex--;
                                } else {
                                    rollClasses.clear();
                                    adapter.setItems(rollClasses);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            srl.finishLoadMore();
                            srl.finishRefresh();
                            if (rollClasses.size() > 0) {
                                emptyView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            MineRollActivity.this.finishRefreshing();
                            showProgress(false);
                        }

                        @Override
                        public void onFailure(CommenBean<List<RollUnderClassBean>> response) {
                            super.onFailure(response);
                            MineRollActivity.this.finishRefreshing();
                            showProgress(false);
                        }
                    });
        }

    }

    /**
     * position must be a valid index into rollClasses. The ID of that class goes to the choice
     * dialog.
     */
    private void showRollChoice(int position) {
        final RollChoiceDialogFragment dialog = RollChoiceDialogFragment.newInstance(rollClasses.get(position).getID());
        dialog.setOnClickListener(new RollChoiceDialogFragment.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(String trainId, String sectorId) {
                // The choice dialog is dismissed before the second dialog opens. The tags roll1
                // and roll2 tell the two apart in the fragment manager.
                dialog.dismiss();
                RollDialogFragmentNew.newInstance(trainId, sectorId).show(getSupportFragmentManager(), "roll2");
            }
        });
        dialog.show(getSupportFragmentManager(), "roll1");
    }
}

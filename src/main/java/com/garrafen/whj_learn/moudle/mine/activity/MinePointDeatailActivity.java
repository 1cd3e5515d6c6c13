/*
 * Shows the user's recent point history as a horizontal list of entries, with a detail list for
 * the selected entry. initView sets up both lists in clearDisposables and then calls loadData,
 * which sends the encoded user name by GET or by form POST, depending on the night_theme
 * preference. On success, the first entry from the server is selected and its details are shown.
 * The list is then reversed in place, stored in allList and given to the chart adapter. A later
 * chart click reads allList by position to move the selection and replace the details.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.mine.adapter.PointChartAdapter;
import com.garrafen.whj_learn.moudle.mine.adapter.PointListAdapter;
import com.garrafen.whj_learn.moudle.mine.bean.PointDetailListBean;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.garrafen.whj_learn.widget.FullyLinearLayoutManager;
import com.test.ByteEncoder;
import com.test.RetrofitClient;
import com.test.CommenObserver;
import com.test.IoMainTransformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

/**
 * 我的积分明细
 */
public class MinePointDeatailActivity extends CommenBaseActivity {

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.recy_1)
    RecyclerView recy1;
    @BindView(R.id.recy_2)
    RecyclerView recy2;
    @BindView(R.id.empty_view)
    View empty;

    private PointChartAdapter chartAdapter;
    private PointListAdapter listAdapter;

    /**
     * Shared between the response handlers, which replace it with the server's list, and the chart
     * click listener, which reads it by adapter position; its order matches the chart adapter's
     * data because both receive the same reversed list.
     */
    private List<PointDetailListBean.AllListBean> allList = new ArrayList<>();
    /**
     * Details of the selected entry; replaced on each click and passed straight to listAdapter.
     */
    private List<PointDetailListBean.AllListBean.DetailBean> detailList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_mine_point_list_deatial;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

        setTitleText("积分明细");

        initRefreshLayout(false ,false);

        clearDisposables();

        loadData();

    }

    private void clearDisposables() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal and stacked from the end, so the last item of the reversed list, which is the
        // entry first selected, sits at the end edge.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setStackFromEnd(true);
        recy1.setLayoutManager(layoutManager);
        // No views of view type 1 are kept in the recycled pool, so such items are created anew
        // instead of reused.
        recy1.getRecycledViewPool().setMaxRecycledViews(1, 0);

        chartAdapter = new PointChartAdapter(this);
        chartAdapter.setOnItemClickListener(new PointChartAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A click before any data has loaded does nothing.
                if (allList == null || allList.size() <= 0) {
                    return;
                }
                // Clearing every flag before setting one keeps exactly one entry checked.
                for (int i = 0; i < allList.size(); i++) {

                    allList.get(i).setCheck(false);

                }

                allList.get(position).setCheck(true);
                chartAdapter.setData(allList);
                chartAdapter.notifyDataSetChanged();

                // The header labels follow the clicked entry, showing its getAllScore total and
                // its getName.
                MinePointDeatailActivity.this.tvCount.setText("当前积分：" + allList.get(position).getAllScore());
                MinePointDeatailActivity.this.tv_time.setText(allList.get(position).getName());

                detailList = allList.get(position).getDetail();

                // A null or empty detail list shows the empty view; the adapter still receives
                // that list.
                if (detailList != null && detailList.size() > 0) {
                    MinePointDeatailActivity.this.empty.setVisibility(View.GONE);
                } else {
                    MinePointDeatailActivity.this.empty.setVisibility(View.VISIBLE);
                }

                listAdapter.setItems(detailList);
                listAdapter.notifyDataSetChanged();


            }
        });
        recy1.setAdapter(chartAdapter);

        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        recy2.setLayoutManager(fullyLinearLayoutManager);
        listAdapter = new PointListAdapter(this);
        recy2.setAdapter(listAdapter);

    }

    /**
     * Shows the loading indicator and issues one request; the indicator is hidden in handleResult
     * when onNext delivers a response.
     */
    private void loadData() {

        showProgress(true);

        ByteEncoder encoder = new ByteEncoder();
        // The user name's bytes, in the platform default charset, are passed through ByteEncoder,
        // and the result is the only parameter sent.
        String username = encoder.encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());

        // Any value other than "1", including null, uses the GET endpoint; "1" uses the form POST
        // with the same user name.
        if (!TextUtils.equals("1",PreferenceUtils.getInstance(this).getNight_theme())){
            new RetrofitClient().getApiService()
                    .getThreeDayPoints(username)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object Object) {
                            CommenBean<PointDetailListBean> result = (CommenBean<PointDetailListBean>) Object;

                            handleResult(result);

                        }

                        public void handleResult(CommenBean<PointDetailListBean> result) {

                            MinePointDeatailActivity.this.showProgress(false);

                            super.onNext(result);

                            if (result != null && TextUtils.equals(result.getState(), "success")
                                    && result.getData() != null) {

                                // The chart ceiling is the total plus 20, so an allPoint of 80
                                // gives 100.
                                int max = result.getData().getAllPoint() + 20;

                                // An empty entry list leaves the chart, the detail list and
                                // allList as they were.
                                if (result.getData().getAllList().size() > 0) {
                                    List<PointDetailListBean.AllListBean> allListBeans = new ArrayList<>();

                                    allListBeans = result.getData().getAllList();
                                    // The server's first entry is selected, and its details are
                                    // shown before the list is reversed.
                                    allListBeans.get(0).setCheck(true);

                                    // When that entry has no details, only the empty view changes,
                                    // and tvCount and tv_time keep their previous text.
                                    if (allListBeans.get(0).getDetail().size() > 0) {
                                        MinePointDeatailActivity.this.empty.setVisibility(View.GONE);

                                        listAdapter.setItems(allListBeans.get(0).getDetail());
                                        listAdapter.notifyDataSetChanged();
                                        MinePointDeatailActivity.this.tvCount.setText("当前积分：" + allListBeans.get(0).getAllScore());
                                        MinePointDeatailActivity.this.tv_time.setText(allListBeans.get(0).getName());
                                    } else {
                                        MinePointDeatailActivity.this.empty.setVisibility(View.VISIBLE);
                                    }

                                    // allList now refers to the server's own list, so the reversal
                                    // below reorders the response data too.
                                    allList = allListBeans;
                                    // Reversed in place: server order [A, B, C] becomes [C, B, A].
                                    // This puts the checked entry A last, where the end-stacked
                                    // layout shows it, and later clicks get positions in this
                                    // reversed order.
                                    Collections.reverse(allList);
                                    // The ceiling goes on the new first item, which is the
                                    // server's last entry, C in the example above.
                                    allList.get(0).setMax(max);
                                    chartAdapter.setData(allList);

                                }

                            }
                        }
                    });
        }else {
            // The form body has only the username key, built by OtherUtils.appendStr.
            Map<String ,String >map = new HashMap<>();
            map.put("username",username);

            String params = OtherUtils.appendStr(map);


            new RetrofitClient().getApiService()
                    .postFormPointDetails("whj/points/thrDayData.html",
                            params)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object Object) {
                            CommenBean<PointDetailListBean> result = (CommenBean<PointDetailListBean>) Object;

                            handleResult(result);

                        }

                        public void handleResult(CommenBean<PointDetailListBean> result) {

                            MinePointDeatailActivity.this.showProgress(false);

                            super.onNext(result);

                            if (result != null && TextUtils.equals(result.getState(), "success")
                                    && result.getData() != null) {

                                // Handled the same way as the GET branch: a ceiling of the total
                                // plus 20, the first entry selected, then the reversal and the
                                // ceiling on the new first item.
                                int max = result.getData().getAllPoint() + 20;

                                if (result.getData().getAllList().size() > 0) {
                                    List<PointDetailListBean.AllListBean> allListBeans = new ArrayList<>();

                                    allListBeans = result.getData().getAllList();
                                    allListBeans.get(0).setCheck(true);

                                    if (allListBeans.get(0).getDetail().size() > 0) {
                                        MinePointDeatailActivity.this.empty.setVisibility(View.GONE);

                                        listAdapter.setItems(allListBeans.get(0).getDetail());
                                        listAdapter.notifyDataSetChanged();
                                        MinePointDeatailActivity.this.tvCount.setText("当前积分：" + allListBeans.get(0).getAllScore());
                                        MinePointDeatailActivity.this.tv_time.setText(allListBeans.get(0).getName());
                                    } else {
                                        MinePointDeatailActivity.this.empty.setVisibility(View.VISIBLE);
                                    }

                                    allList = allListBeans;
                                    Collections.reverse(allList);
                                    allList.get(0).setMax(max);
                                    chartAdapter.setData(allList);

                                }

                            }
                        }
                    });

        }
    }
}

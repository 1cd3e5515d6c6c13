/*
 * Lists the current user's training plans whose pxxz equals a fixed label, and opens
 * AdaptiveDeatilActivity when an item is tapped. initData takes the title from the intent;
 * initView sets the heading, builds the list and loads the data, and onRefreshData loads it again.
 * The title is encoded with ByteEncoder and sent together with the stored user id. Depending on a
 * stored preference, it goes to getTrainPlanList or is posted as a form to a fixed path. Each
 * response is filtered into dataList and handed to the adapter, and the refresh is then finished.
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

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.moudle.mine.adapter.AdaptiveListAdapter;
import com.garrafen.whj_learn.moudle.mine.bean.AdaptiveBean;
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

/**
 * 适应性培训列表
 */
public class AdaptiveListActivity extends CommenBaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.empImg)
    ImageView empImg;
    @BindView(R.id.empText)
    TextView empText;
    @BindView(R.id.empty_view)
    View empty;
    private AdaptiveListAdapter adapter;
    /**
     * Holds only the filtered items, and the click callback indexes it by adapter position, so it
     * must stay the same list the adapter shows.
     */
    private List<AdaptiveBean> dataList = new ArrayList<>();

    /**
     * Kept plain for the heading and the detail title; only an encoded local copy is sent to the
     * server.
     */
    private String title;

    @Override
    public void initView() {
        setTitleText(title);
        initRefreshLayout(false, true);
        initRecyclerView();

        loadData();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        loadData();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        adapter = new AdaptiveListAdapter(this);
        adapter.setOnItemClickListener(new AdaptiveListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(AdaptiveListActivity.this, AdaptiveDeatilActivity.class);
                // The detail screen reads "id" as its request id and "title" as its heading, which
                // here is this list's title with a fixed suffix appended.
                intent.putExtra("id", dataList.get(position).getId());
                intent.putExtra("index", "2");
                intent.putExtra("title", title + "详情");
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
    }

    private void loadData() {
        showProgress(true);
        ByteEncoder byteEncoder = new ByteEncoder();
        byteEncoder.encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());
        // This local title shadows the field, and its encoded form becomes the request parameter;
        // a null field title would throw at getBytes.
        String title = byteEncoder.encode(this.title.getBytes());
        // An unset preference takes this first branch, because TextUtils.equals treats null as
        // unequal.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService().getTrainPlanList(PreferenceUtils.getInstance(this).getUserId(), title).compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<List<AdaptiveBean>>(this) {
                        @Override
                        public void onNext(List<AdaptiveBean> dataListBean) {
                            showProgress(false);
                            super.onNext(dataListBean);
                            if (dataListBean != null) {

                                dataList.clear();
                                for (AdaptiveBean adaptiveBean : dataListBean) {
                                    // Only exact matches are kept, and a null pxxz is dropped. For
                                    // example, if three plans are returned and one matches, the
                                    // list shows one row.
                                    if (TextUtils.equals(adaptiveBean.getPxxz(), "适应性培训")) {
                                        dataList.add(adaptiveBean);
                                    }
                                }
                                // If no plan matches, the empty view is shown even though the
                                // server returned items.
                                if (dataList.size() > 0) {
                                    empty.setVisibility(View.GONE);
                                } else {
                                    empty.setVisibility(View.VISIBLE);
                                }
                                adapter.setItems(dataList);
                                adapter.notifyDataSetChanged();

                            }
                            // Called after the null check, so the refresh indicator also stops
                            // when onNext receives null.
                            refreshLayout.finishRefresh();
                        }
                    });
        } else {
            // The form carries the user id as userId and the encoded title as trainType, and is
            // posted to the fixed path.
            Map<String, String> map = new HashMap<>();
            map.put("userId", PreferenceUtils.getInstance(this).getUserId());
            map.put("trainType", title);
            String ss = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormTrainPlanList("archivesTraining/manage/findTrainPlanByReq.html",ss).compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<List<AdaptiveBean>>(this) {
                        @Override
                        public void onNext(List<AdaptiveBean> dataListBean) {
                            showProgress(false);
                            super.onNext(dataListBean);
                            if (dataListBean != null) {
                                dataList.clear();
                                for (AdaptiveBean adaptiveBean : dataListBean) {
                                    if (TextUtils.equals(adaptiveBean.getPxxz(), "适应性培训")) {
                                        dataList.add(adaptiveBean);
                                    }
                                }
                                if (dataList.size() > 0) {
                                    empty.setVisibility(View.GONE);
                                } else {
                                    empty.setVisibility(View.VISIBLE);
                                }
                                adapter.setItems(dataList);
                                adapter.notifyDataSetChanged();

                            }
                            refreshLayout.finishRefresh();
                        }
                    });
        }

    }

    @Override
    public int getLayoutId() {
        // This layout must contain rv, empImg, empText and empty_view, because the binding class
        // requires each of them.
        return R.layout.mine_activity_danan_info;
    }
}

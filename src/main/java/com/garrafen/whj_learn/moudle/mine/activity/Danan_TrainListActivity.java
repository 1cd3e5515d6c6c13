/*
 * Loads the current user's training records of one type from the server into a vertical list, and
 * opens a detail screen for a tapped row. The intent's "title" labels the screen. Encoded, the
 * title is also sent as the trainType value with every request. loadData chooses between two
 * endpoints from a stored preference. Both paths replace dataList, toggle the empty view and end
 * the refresh, and pull-to-refresh repeats the request.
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
import com.garrafen.whj_learn.moudle.mine.adapter.TrainListAdapter;
import com.garrafen.whj_learn.moudle.mine.bean.DananTrainListBean;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.test.ByteEncoder;
import com.test.RetrofitClient;
import com.test.CommenObserver;
import com.test.IoMainTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

public class Danan_TrainListActivity extends CommenBaseActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.empty_view)
    View empty;
    @BindView(R.id.empImg)
    ImageView empImg;
    @BindView(R.id.empText)
    TextView empText;

    private TrainListAdapter adapter;
    /**
     * Holds the rows last received. Taps index into it by adapter position, so it must be the list
     * passed to the adapter through setItems.
     */
    private List<DananTrainListBean.DataBean> dataList = new ArrayList<>();

    /**
     * Read from the "title" extra. Besides labelling the screen, it is encoded as the trainType
     * request value, so it must be non-null by the time loadData runs.
     */
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_danan_info;
    }

    @Override
    public void initView() {
        setTitleText(title);
        initRefreshLayout(false, true);
        // This must run before loadData, because it creates the adapter that the response callback
        // fills.
        clearDisposables();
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

    /**
     * Sets up a linear layout manager and a new TrainListAdapter. The tap handler opens
     * Danan_InfoActivity with the tapped record's id.
     */
    private void clearDisposables() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        adapter = new TrainListAdapter(this);
        adapter.setOnItemClickListener(new TrainListAdapter.TrainItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(Danan_TrainListActivity.this, Danan_InfoActivity.class);
                intent.putExtra("id", dataList.get(position).getIds());
                // The detail screen gets index "4" here, "5" from the competition list and "1"
                // from the archive menu.
                intent.putExtra("index", "4");
                // The detail title is the list title plus "详情".
                intent.putExtra("title", title + "详情");
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
    }


    /**
     * Shows progress, then encodes both the user name and the title with ByteEncoder, using their
     * default-charset bytes. It sends them through one of the two branches below.
     */
    private void loadData() {
        showProgress(true);
        ByteEncoder byteEncoder = new ByteEncoder();
        String username = byteEncoder.encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());
        // title.getBytes() throws NullPointerException if no "title" extra was supplied.
        String trainType = byteEncoder.encode(title.getBytes());

        // the stored night_theme flag decides which endpoint serves the list
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            // A null or non-"1" preference takes this branch, because TextUtils.equals is
            // null-safe.
            new RetrofitClient().getApiService().getTrainList(username, trainType)
                    .compose(new IoMainTransformer<DananTrainListBean>())
                    .subscribe(new CommenObserver<DananTrainListBean>(this) {
                        @Override
                        public void onNext(DananTrainListBean baseBean) {
                            Danan_TrainListActivity.this.showProgress(false);
                            super.onNext(baseBean);
                            // A null body or null data keeps the old rows and empty-view state;
                            // only the refresh is finished.
                            if (baseBean != null) {
                                if (baseBean.getData() != null) {
                                    dataList.clear();
                                    // The reference is replaced, not copied, so the adapter and
                                    // the click handler share the response's list.
                                    dataList = baseBean.getData();
                                    if (dataList.size() > 0) {
                                        empty.setVisibility(View.GONE);
                                    } else {
                                        empty.setVisibility(View.VISIBLE);
                                    }
                                    adapter.setItems(dataList);
                                    adapter.notifyDataSetChanged();
                                }
                            }

                            refreshLayout.finishRefresh();
                        }
                    });
        } else {
            // Form-post path: both encoded values, username and trainType, go into one map.
            // OtherUtils.appendStr folds that map into the single sign argument sent to
            // mtrainList.html.
            Map<String, String> param = new HashMap<>();
            param.put("username", username);
            param.put("trainType", trainType);
            String sign = OtherUtils.appendStr(param);

            new RetrofitClient().getApiService().postFormTrainList("whj/mobile/archives/mtrainList.html", sign)
                    .compose(new IoMainTransformer<DananTrainListBean>())
                    .subscribe(new CommenObserver<DananTrainListBean>(this) {
                        @Override
                        public void onNext(DananTrainListBean baseBean) {
                            Danan_TrainListActivity.this.showProgress(false);
                            super.onNext(baseBean);
                            if (baseBean != null) {
                                if (baseBean.getData() != null) {
                                    dataList.clear();
                                    dataList = baseBean.getData();
                                    if (dataList.size() > 0) {
                                        empty.setVisibility(View.GONE);
                                    } else {
                                        empty.setVisibility(View.VISIBLE);
                                    }
                                    adapter.setItems(dataList);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            refreshLayout.finishRefresh();
                        }
                    });
        }
    }


    /**
     * Pull-to-refresh entry point. The base class runs first, then loadData reissues the request
     * with the same title and user name.
     */
    @Override
    public void onRefreshData() {
        super.onRefreshData();
        loadData();
    }
}

/*
 * Shows the detail records of one training item in a vertical list, loaded once while the view is
 * set up. initData reads the "title", "index" and "id" extras from the starting intent; initView
 * then sets the heading, builds the RecyclerView and requests the data. A stored preference picks
 * the request: one branch calls getTrainDetail with the id, the other posts a form containing the
 * id to a fixed path. Both branches hand the returned list to the adapter and toggle the empty
 * view to match.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.moudle.mine.adapter.QualificationDeatilAdapter;
import com.garrafen.whj_learn.moudle.mine.bean.QualificationDeatilBean;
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
 * 适应性培训详情
 * */
public class AdaptiveDeatilActivity extends CommenBaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.empImg)
    ImageView empImg;
    @BindView(R.id.empText)
    TextView empText;
    @BindView(R.id.empty_view)
    View empty;
    @BindView(R.id.ig_head)
    ImageView igHead;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    /**
     * Created in initRecyclerView, which initView runs before loadData, so the response callbacks
     * always find it set.
     */
    private QualificationDeatilAdapter adapter;
    /**
     * Re-pointed at the response's own list on each successful load.
     */
    private List<QualificationDeatilBean.DataBean> dataList = new ArrayList<>();

    /**
     * itemId comes from the "id" extra and is the only parameter sent in either request.
     */
    private String title, type, itemId;

    @Override
    public void initView() {
        // title stays null here unless initData has already run.
        setTitleText(title);
        initRefreshLayout(false, false);
        initRecyclerView();
        loadData();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
        }
        type = intent.getStringExtra("index");
        itemId = intent.getStringExtra("id");
    }

    @Override
    public void initListener() {

    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        adapter = new QualificationDeatilAdapter(this);
        rv.setAdapter(adapter);
    }

    private void loadData() {
        showProgress(true);
        ByteEncoder byteEncoder = new ByteEncoder();
        byteEncoder.encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());
        // The header row is hidden before any request is made and is not shown again in this
        // class.
        llHead.setVisibility(View.GONE);
        // TextUtils.equals is null-safe, so an unset preference takes this first branch and sends
        // itemId to getTrainDetail.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService().getTrainDetail(itemId).compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<QualificationDeatilBean>(this) {
                        @Override
                        public void onNext(QualificationDeatilBean dataListBean) {
                            showProgress(false);
                            super.onNext(dataListBean);
                            // A null response or null data leaves the list, the adapter and the
                            // empty view as they were.
                            if (dataListBean != null && dataListBean.getData() != null) {
                                dataList.clear();
                                // The clear above empties only the previous list; dataList then
                                // refers to the list from the response.
                                dataList = dataListBean.getData();
                                // An empty result shows the empty view, and one or more items hide
                                // it.
                                if (dataList.size() > 0) {
                                    empty.setVisibility(View.GONE);
                                } else {
                                    empty.setVisibility(View.VISIBLE);
                                }
                                adapter.setItems(dataList);
                                adapter.notifyDataSetChanged();

                            }

                        }
                    });
        } else {
            // itemId is sent under the key "ids"; OtherUtils.appendStr turns the map into one
            // string, which is posted to the fixed path.
            Map<String, String> map = new HashMap<>();
            map.put("ids", itemId);
            String ss = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormQualificationDetail("whj/mobile/archives/mtrain.html",ss).compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<QualificationDeatilBean>(this) {
                        @Override
                        public void onNext(QualificationDeatilBean dataListBean) {
                            showProgress(false);
                            super.onNext(dataListBean);
                            if (dataListBean != null && dataListBean.getData() != null) {
                                dataList.clear();
                                dataList = dataListBean.getData();
                                if (dataList.size() > 0) {
                                    empty.setVisibility(View.GONE);
                                } else {
                                    empty.setVisibility(View.VISIBLE);
                                }
                                adapter.setItems(dataList);
                                adapter.notifyDataSetChanged();

                            }
                        }
                    });
        }

    }

    @Override
    public int getLayoutId() {
        // This layout must contain rv, empImg, empText, empty_view, ig_head and ll_head, because
        // the binding class requires each of them.
        return R.layout.mine_activity_danan_info1;
    }
}

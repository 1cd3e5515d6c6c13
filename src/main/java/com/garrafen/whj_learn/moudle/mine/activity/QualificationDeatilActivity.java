/*
 * Screen that shows the detail records for one item, launched from the list screen with that
 * item's id. initData reads the title, index and id extras from the launching intent. initView
 * sets the heading, builds the list and starts the request. The request sends id either as a call
 * argument or as an "ids" form field, chosen by a stored preference. Both responses replace the
 * adapter's items and toggle the empty view.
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

public class QualificationDeatilActivity extends CommenBaseActivity {

    @BindView(R.id.empImg)
    ImageView empImg;
    @BindView(R.id.empText)
    TextView empText;
    @BindView(R.id.empty_view)
    View empty;

    /**
     * Filled from intent extras. id is sent with the request, and title becomes the screen
     * heading.
     */
    private String title;
    private String index;
    private String id;
    @BindView(R.id.ig_head)
    ImageView igHead;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.rv)
    RecyclerView rv;
    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_danan_info1;
    }

    @Override
    public void initView() {
        // title is assigned only in initData, so initData must run before this line for the
        // heading to show it. A missing extra passes null.
        setTitleText(title);
        initRefreshLayout(false ,false);
// The adapter must exist before loadData runs, because the response handler calls setItems on it.
setupRecyclerView();
loadData();
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        if(intent != null){
            title = intent.getStringExtra("title");
        }
        index = intent.getStringExtra("index");
        id = intent.getStringExtra("id");


    }

    @Override
    public void initListener() {


    }
 private QualificationDeatilAdapter adapter;
    private void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(mLayoutManager);
        //创建并设置Adapter
        adapter = new QualificationDeatilAdapter(this);
        rv.setAdapter(adapter);

    }

    /**
     * Reassigned to the list from each response and handed to the adapter.
     */
    private List<QualificationDeatilBean.DataBean> dataList = new ArrayList<>();
    /**
     * Shows progress, hides the head row and sends one of two requests. If the night-theme
     * preference is not "1", it calls getTrainDetail(id). Otherwise it posts ids=id as form data
     * to the mtrain.html path.
     */
    private void loadData() {

        showProgress(true);

        ByteEncoder byteEncoder = new ByteEncoder();
        byteEncoder
                .encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());
        llHead.setVisibility(View.GONE);
        //根据配置选择接口
        if(!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())){

            new RetrofitClient().getApiService().getTrainDetail(id)
                    .compose(new IoMainTransformer<QualificationDeatilBean>())
                    .subscribe(new CommenObserver<QualificationDeatilBean>(this) {
                        @Override
                        public void onNext(QualificationDeatilBean qualificationDeatilBean) {
                            handleResponse(qualificationDeatilBean);
                        }

                        // Progress is hidden first, so it clears even for a null bean or missing
                        // data. With data present, an empty list shows the empty view and a
                        // non-empty list hides it. In both cases the adapter gets the list and is
                        // told that all items changed. A null bean or null data leaves the list
                        // and the empty view as they were.
                        public void handleResponse(QualificationDeatilBean bean) {
                            showProgress(false);
                            super.onNext(bean);
                            if (bean != null && bean.getData() != null) {

                                dataList.clear();
                                dataList = bean.getData();
                                if(dataList.size()>0){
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

            Map<String, String> map2 = new HashMap<>();
            map2.put("ids", id);

            String resultData5 = OtherUtils.appendStr(map2);
            new RetrofitClient().getApiService().postFormQualificationDetail("whj/mobile/archives/mtrain.html", resultData5)
                    .compose(new IoMainTransformer<QualificationDeatilBean>())
                    .subscribe(new CommenObserver<QualificationDeatilBean>(this) {
                        @Override
                        public void onNext(QualificationDeatilBean qualificationDeatilBean) {
                            handleResponse(qualificationDeatilBean);
                        }

                        // Same steps as the observer in the other branch, so the two endpoints
                        // update the screen the same way.
                        public void handleResponse(QualificationDeatilBean bean) {
                            showProgress(false);
                            super.onNext(bean);
                            if (bean != null && bean.getData() != null) {
                                dataList.clear();
                                dataList = bean.getData();
                                if(dataList.size()>0){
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
}

/*
 * Screen that lists the current user's records of the type named by the title extra, and opens the
 * detail screen for a tapped row. initData reads the title. initView sets the heading, builds the
 * list with its click handler, and loads the data. loadData encodes the user name and the title
 * with ByteEncoder and sends them either as call arguments or as form fields, chosen by a stored
 * preference. onRefreshData runs loadData again.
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
import com.garrafen.whj_learn.moudle.mine.adapter.QualificationListAdapter;
import com.garrafen.whj_learn.moudle.mine.bean.QualificationListBean;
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

public class QualificationListActivity extends CommenBaseActivity {

    @BindView(R.id.empImg)
    ImageView empImg;
    @BindView(R.id.empText)
    TextView empText;
    @BindView(R.id.empty_view)
    View empty;

    /**
     * Set from the intent in initData. It is used for the heading, as the encoded type filter, and
     * to build the detail screen's title. loadData calls getBytes on it, so it must not be null
     * there.
     */
    private String title;
    @BindView(R.id.rv)
    RecyclerView rv;
    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_danan_info;
    }

    @Override
    public void initView() {
        setTitleText(title);
        initRefreshLayout(false ,true);
        setupRecyclerView();
        loadData();
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        if(intent != null){
            title = intent.getStringExtra("title");
        }

    }

    @Override
    public void initListener() {


    }
    private QualificationListAdapter adapter;
    private void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(mLayoutManager);
        //创建并设置Adapter
        adapter = new QualificationListAdapter(this);
        // A tap passes the row's id, index "4" and the title plus "详情" to the detail screen.
        // position indexes dataList, which works because the adapter is given that same list.
        adapter.setOnItemClickListener(new QualificationListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                Intent intent = new Intent(QualificationListActivity.this, QualificationDeatilActivity.class);
                intent.putExtra("id", dataList.get(position).getId());
                intent.putExtra("index", "4");
                intent.putExtra("title", title+"详情");
                startActivity(intent);

            }
        });
        rv.setAdapter(adapter);

    }

    /**
     * Replaced by each response's list and handed to the adapter, so click positions and adapter
     * rows refer to the same list.
     */
    private List<QualificationListBean.DataBean> dataList = new ArrayList<>();
    /**
     * Shows progress, then sends the encoded user name and title. If the night-theme value is not
     * "1", it calls getQualificationList(userId, titleStr). Otherwise it posts username and
     * trainType form fields to the mtrainList.html path.
     */
    private void loadData() {

        showProgress(true);

        // One encoder encodes both values. getBytes uses the platform default charset, which is
        // UTF-8 on Android.
        ByteEncoder byteEncoder = new ByteEncoder();
        String userId = byteEncoder
                .encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());

        String titleStr = byteEncoder
                .encode(title.getBytes());


        //根据配置选择接口
        if(!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())){
            new RetrofitClient().getApiService().getQualificationList(userId, titleStr)
                    .compose(new IoMainTransformer<QualificationListBean>())
                    .subscribe(new CommenObserver<QualificationListBean>(this) {
                        @Override
                        public void onNext(QualificationListBean qualificationListBean) {
                            handleResponse(qualificationListBean);
                        }

                        // Progress is hidden and the refresh is finished whatever the bean holds,
                        // so a null or data-less response still ends the refresh. The list and the
                        // empty view change only when data is present.
                        public void handleResponse(QualificationListBean bean) {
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
                            refreshLayout.finishRefresh();
                        }
                    });

        } else {

            Map<String, String> map2 = new HashMap<>();
            map2.put("username", userId);
            map2.put("trainType", titleStr);

            String resultData5 = OtherUtils.appendStr(map2);
            new RetrofitClient().getApiService().postFormQualificationList("whj/mobile/archives/mtrainList.html", resultData5)
                    .compose(new IoMainTransformer<QualificationListBean>())
                    .subscribe(new CommenObserver<QualificationListBean>(this) {
                        @Override
                        public void onNext(QualificationListBean qualificationListBean) {
                            handleResponse(qualificationListBean);
                        }

                        // Same steps as the first branch's observer, including finishing the
                        // refresh.
                        public void handleResponse(QualificationListBean bean) {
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
                            refreshLayout.finishRefresh();
                        }
                    });

        }
    }

    /**
     * Reloads through the same loadData path, so each refresh repeats the encoding and the
     * preference check.
     */
    @Override
    public void onRefreshData() {
        super.onRefreshData();
        loadData();
    }
}

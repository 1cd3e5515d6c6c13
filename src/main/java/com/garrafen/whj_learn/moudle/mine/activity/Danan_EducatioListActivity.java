/*
 * Shows the logged-in user's education records as a list and opens a record's details on tap.
 * initData reads the screen title from the launching intent, and initView sets up the list and
 * starts the first load. onRefreshData reloads the whole list, with no paging. loadEducationList
 * encodes the user name with ByteEncoder and sends it by one of two request styles, chosen by the
 * night-theme preference. Both response handlers replace dataList, which the item click reads by
 * position.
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
import com.garrafen.whj_learn.moudle.mine.adapter.EducationListAdapter;
import com.garrafen.whj_learn.moudle.mine.bean.EducationListBean;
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

public class Danan_EducatioListActivity extends CommenBaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.empty_view)
    View empty;
    @BindView(R.id.empImg)
    ImageView empImg;
    @BindView(R.id.empText)
    TextView empText;

    private EducationListAdapter adapter;
    /**
     * Reassigned to the list in each successful response rather than filled in place, so the
     * adapter and the click listener see the latest response's list once setItems has run.
     */
    private   List<EducationListBean.DataBean> dataList=new ArrayList<>();
    private String title;
    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_danan_info;
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the extra is absent, leaving title null for
        // setTitleText and for the detail screen's title.
        Intent intent=getIntent();
        if(intent!=null){
            title = intent.getStringExtra("title");
        }
    }

    @Override
    public void initView() {
        // Relies on initData having run first, since title is read there.
        setTitleText(title);

        initRefreshLayout(false,true);

        clearDisposables();
        loadEducationList();
    }

    @Override
    public void initListener() {

    }

    /**
     * Installs a vertical LinearLayoutManager and a new EducationListAdapter on rv; a tap opens
     * Danan_InfoActivity with the tapped record's ids, index "2" and the title plus a details
     * suffix.
     */
    private void clearDisposables() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        adapter = new EducationListAdapter(this);
        adapter.setOnItemClickListener(new EducationListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                Intent intent =new Intent(Danan_EducatioListActivity.this,Danan_InfoActivity.class);
                intent.putExtra("id",dataList.get(postion).getIds());
                intent.putExtra("index","2");
                intent.putExtra("title",title+"详情");
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
    }






    /**
     * Shows progress, then encodes the current user's name bytes (platform default charset) with
     * ByteEncoder. A night-theme value of exactly "1" sends it as a form post to a fixed path; any
     * other value uses getEducationList.
     */
    private void loadEducationList() {
        showProgress(true);
        ByteEncoder byteEncoder= new ByteEncoder();
        String userName=byteEncoder.encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());
        if(!TextUtils.equals("1", PreferenceUtils.getInstance(Danan_EducatioListActivity.this).getNight_theme())) {
            new RetrofitClient().getApiService().getEducationList(userName)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public  void onNext(Object baseBean) {
                            handleResponse((EducationListBean) baseBean);
                        }

                        public void handleResponse(EducationListBean data) {
                            showProgress(false);
                            super.onNext(data);
                            // A null response or null data leaves the current list and the empty
                            // view untouched, but the refresh is still finished below.
                            if (data != null &&data.getData() != null) {
                                // Clearing before reassignment empties the list object the adapter
                                // was last given; dataList then points at the new response list.
                                dataList.clear();
                                dataList=data.getData();
                                if(dataList.size()>0){
                                    empty.setVisibility(View.GONE);
                                }else {
                                    empty.setVisibility(View.VISIBLE);
                                }
                                adapter.setItems(dataList);
                                adapter.notifyDataSetChanged();
                            }
                            // refreshLayout is inherited from CommenBaseActivity; finishing it
                            // here stops the refresh indicator after both the first load and later
                            // refreshes.
                            refreshLayout.finishRefresh();

                        }

                    });
        }else{
            Map<String,String> map=new HashMap<>();
            map.put("username", userName);
            String detailStr= OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormEducationList("whj/mobile/archives/educationList.html",detailStr)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public  void onNext(Object baseBean) {
                            handleResponse((EducationListBean) baseBean);
                        }

                        public void handleResponse(EducationListBean data) {
                            showProgress(false);
                            super.onNext(data);
                            if (data != null &&data.getData() != null) {
                                dataList.clear();
                                dataList=data.getData();
                                if(dataList.size()>0){
                                    empty.setVisibility(View.GONE);
                                }else {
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
    public void onRefreshData() {
        super.onRefreshData();
        loadEducationList();
    }
}

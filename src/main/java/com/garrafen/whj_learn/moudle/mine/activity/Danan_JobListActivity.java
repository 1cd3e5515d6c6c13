/*
 * Loads the signed-in user's job records into a RecyclerView and opens a detail screen when a row
 * is tapped. initData reads the screen title from the launching intent, and initView uses it,
 * prepares the refresh layout, wires the list through clearDisposables and starts loadJobList.
 * Pull-to-refresh runs loadJobList again through onRefreshData. loadJobList picks one of two
 * requests from the getNight_theme preference. Both requests hand the parsed DananJobListBean to
 * the same display steps, which replace dataList, feed the adapter and toggle the empty view.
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
import com.garrafen.whj_learn.moudle.mine.adapter.JobListAdapter;
import com.garrafen.whj_learn.moudle.mine.bean.DananJobListBean;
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

public class Danan_JobListActivity extends CommenBaseActivity {
    @BindView(R.id.empImg)
    ImageView      empImg;
    @BindView(R.id.empText)
    TextView       empText;
    @BindView(R.id.rv)
    RecyclerView   rv;
    @BindView(R.id.empty_view)
    View empty;
    private JobListAdapter         adapter;
    private String                 title;
    /**
     * Rows currently shown; the click handler looks rows up here by adapter position, so it must
     * stay the same list that was last passed to adapter.setItems.
     */
    private List<DananJobListBean.DataBean> dataList;

    public Danan_JobListActivity() {
        dataList = new ArrayList<>();
    }

    @Override
    public void initView() {
        // title is whatever initData read from the intent, so it is null here if initData has not
        // yet run or the extra is absent.
        setTitleText(title);
        initRefreshLayout(false, true);
        clearDisposables();
        loadJobList();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the intent has no "title" extra; the detail title
            // built on click would then start with the text "null".
            title = intent.getStringExtra("title");
        }
    }

    @Override
    public void initListener() {
    }

    /**
     * Attaches a vertical LinearLayoutManager and a new JobListAdapter to rv and registers the row
     * click handler; it must run before loadJobList so adapter is non-null when a response
     * arrives.
     */
    private void clearDisposables() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        adapter = new JobListAdapter(this);
        adapter.setOnItemClickListener(new JobListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(Danan_JobListActivity.this, Danan_InfoActivity.class);
                // position comes from the adapter, which was given this same dataList, so the id
                // belongs to the tapped row; "index" is the fixed string "3" for this screen.
                intent.putExtra("id",dataList.get(position).getIds());
                intent.putExtra("index","3");
                intent.putExtra("title",title+"详情");
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
    }


    private void loadJobList() {
        showProgress(true);
        // getBytes() uses the platform default charset, and both request branches send the
        // ByteEncoder result rather than the raw user name.
        String userName = new ByteEncoder().encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());

        // TextUtils.equals tolerates null, so any preference value other than "1", including null,
        // takes this first request; only "1" switches to the form post below.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {



            new RetrofitClient().getApiService().getPostChangeList(userName)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object t) {
                            showJobList((DananJobListBean) t);
                        }

                        public void showJobList(DananJobListBean info) {
                            // The progress indicator is hidden before any null check, so it
                            // disappears even when the body is empty.
                            showProgress(false);
                            super.onNext(info);
                            // A null body or null data leaves the current rows and the empty view
                            // as they are, but refreshLayout.finishRefresh() still runs below.
                            if (info != null && info.getData() != null) {
                                dataList.clear();

                                // dataList now points at the response's own list, so clicks index
                                // into exactly the rows the adapter shows; for example 3 rows hide
                                // the empty view and 0 rows show it.
                                dataList = info.getData();
                                if (dataList.size()>0){

                                    empty.setVisibility(View.GONE);
                                }else{
                                    empty.setVisibility(View.VISIBLE);
                                }
                                adapter.setItems(dataList);
                                adapter.notifyDataSetChanged();
                            }
                            refreshLayout.finishRefresh();
                        }

                    });

        }else {
            Map<String,String> map=new HashMap<>();

            map.put("username",userName);
            // The one-entry map is turned into a single params string, which is posted to the
            // fixed relative path below.
            String params = OtherUtils.appendStr(map);

            new RetrofitClient().getApiService().postFormJobList( "whj/mobile/archives/postchangeList.html",params)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object t) {
                            showJobList((DananJobListBean) t);
                        }

                        // Same steps as the first branch: a null body or null data skips the list
                        // update, but the refresh still finishes.
                        public void showJobList(DananJobListBean info) {
                            showProgress(false);
                            super.onNext(info);
                            if (info != null && info.getData() != null) {
                                dataList.clear();

                                dataList = info.getData();
                                if (dataList.size()>0){

                                    empty.setVisibility(View.GONE);
                                }else{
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

        // Each refresh reloads the whole list; this screen does no paging.
        loadJobList();
    }

    @Override
    public int getLayoutId() {
        // All three list activities use this layout, so it must contain the empImg, empText, rv
        // and empty_view ids that the binding looks up.
        return R.layout.mine_activity_danan_info;
    }
}

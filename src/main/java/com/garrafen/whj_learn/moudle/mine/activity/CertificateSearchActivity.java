/*
 * Lets the user search certificate holders by name and open one holder's certificate page. Typing
 * in the search box is debounced: each edit re-posts refreshRunnable 500 ms ahead, and
 * SearchHandler then resets to page 1 and calls onRefreshData. onRefreshData sends the encoded
 * query by one of two request styles, chosen by the night-theme preference. Both response handlers
 * merge pages into the shared results list, which the adapter displays and the item click reads by
 * position. pageIndex and pageSize are inherited from CommenBaseActivity and are shared by the
 * search button, the debounce path and paging.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.mine.adapter.CertificateSearchAdapter;
import com.garrafen.whj_learn.moudle.mine.bean.CertificateListBean;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.garrafen.whj_learn.zbar.CaptureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.test.ByteEncoder;
import com.test.CommenSilentObserver;
import com.test.IoMainThreadTransformer;
import com.test.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

public class CertificateSearchActivity extends CommenBaseActivity {


    /**
     * Filled in from these layout IDs by CertificateSearchActivity_ViewBinding and set back to
     * null by its unbind.
     */
    @BindView(R.id.rcy_interact)
    RecyclerView rcyInteract;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.et_mine_search)
    EditText etMineSearch;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_search)
    TextView tv_search;

    private CertificateSearchAdapter adapter;
    /**
     * Holds the rows of every page loaded so far; the adapter is handed this list and item clicks
     * index into it by adapter position.
     */
    private List<CertificateListBean.ChildBean> results = new ArrayList<>();
    /**
     * Created in initView; refreshRunnable dereferences it when it runs, so no debounced edit may
     * fire before initView has executed.
     */
    private SearchHandler handler;
    /**
     * Debounce target: posts message 0 to handler, whose handleMessage restarts the search from
     * page 1.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate_search;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }



    /**
     * Sets up paging, the title and the list, then creates the handler that the text watcher in
     * initListener posts to.
     */
    @Override
    public void initView() {
        initRefreshLayout(true, true);
        setTitleText("证书查询");
        clearDisposables();
        handler = new SearchHandler();
    }


    /**
     * Attaches a vertical LinearLayoutManager and a new CertificateSearchAdapter to the list and
     * wires item clicks; it creates adapter, so it must run before anything else touches adapter.
     */
    private void clearDisposables() {
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        rcyInteract.setLayoutManager(manager);
        adapter = new CertificateSearchAdapter(this);
        adapter.setOnItemClickListener(new CertificateSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                // The page address is built from the clicked row's name and id plus the stored
                // user id from PreferenceUtils; postion must be a valid index into results.
                String url = "http://certificates.example:8089/#/dz?username="+results.get(postion).getName()+"&userId="+results.get(postion).getId()+"&type=0&userid="+PreferenceUtils.getInstance(CertificateSearchActivity.this).getUserId();
                Intent intent = new Intent(CertificateSearchActivity.this, ZhengshuActivity.class);
                // ZhengshuActivity receives type "1" and the built url as string extras.
                intent.putExtra("type","1");
                intent.putExtra("url",url);
                startActivity(intent);
            }
        });
        rcyInteract.setAdapter(adapter);
    }


    @Override
    public void initListener() {
        // A query that is blank after trimming clears the list without sending a request;
        // otherwise the search restarts from page 1 at once, without waiting for the debounce.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(etMineSearch.getText().toString().trim())){
                    results.clear();
                    adapter.replaceItems(results);
                    adapter.notifyDataSetChanged();
                }else{
                    pageIndex=1;
                    onRefreshData();
                }
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(CertificateSearchActivity.this,CaptureActivity.class);
                startActivity(intent);
            }
        });
        etMineSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 输入停顿后再从第一页查询
                handler.removeCallbacks(refreshRunnable);
                // Removing the earlier callback first means a burst of edits, for example three
                // keys typed 200 ms apart, yields a single search 500 ms after the last key;
                // unlike the search button, this path does not skip blank input.
                handler.postDelayed(refreshRunnable, 500);
            }
        });
    }

    /**
     * Runs one request for the current pageIndex. The trimmed query is converted to bytes with the
     * platform default charset and encoded by ByteEncoder. A night-theme value of exactly "1"
     * picks the form post; any other value, null included, picks getCertificateUsers.
     */
    @Override
    public void onRefreshData() {
        super.onRefreshData();
        showProgress(true);
        ByteEncoder byteEncoder= new ByteEncoder();
         String username=byteEncoder.encode(etMineSearch.getText().toString().trim().getBytes());
        if(!TextUtils.equals("1", PreferenceUtils.getInstance(CertificateSearchActivity.this).getNight_theme())) {
            // Arguments are the logged-in user's id, the encoded query, pageSize and pageIndex as
            // a string.
            new RetrofitClient().getApiService().getCertificateUsers(
                    BaseApplication.getInstance().getUser_2().getUserId()
                    , username
                    , pageSize
                    , String.valueOf(pageIndex))
                    .compose(new IoMainThreadTransformer<>())
                    .subscribe(new CommenSilentObserver(this) {
                        @Override
                        public void onFailure(Object baseBean) {
                            handleFailure((CommenBean<CertificateListBean>) baseBean);
                        }

                        @Override
                        public void onNext(Object baseBean) {
                            handleSuccess((CommenBean<CertificateListBean>) baseBean);
                        }

                        // Merges one page: a non-empty page replaces the rows when it is page 1
                        // and is appended otherwise. Example: with totalRow 25 and pageSize 10,
                        // the list holds 10, then 20, then 25 rows, and only at 25 does
                        // setNoMoreData(true) stop further loading.
                        public void handleSuccess(CommenBean<CertificateListBean> bean) {
                            super.onNext(bean);
                            showProgress(false);
                            if (bean != null && bean.getData() != null && bean.getData().getDataSource() != null && bean.getData().getDataSource().size() > 0) {
                                if (pageIndex == 1) {
                                    results.clear();
                                }
                                results.addAll(bean.getData().getDataSource());

                                if (results.size() == bean.getData().getTotalRow()) {
                                    srl.setNoMoreData(true);
                                }
                                adapter.setItems(results);
                                adapter.notifyDataSetChanged();
                            } else if (pageIndex > 1) {
                                pageIndex--;
                            } else if (pageIndex == 1) {
                                results.clear();
                                adapter.replaceItems(results);
                                adapter.notifyDataSetChanged();
                            }
                            // Both indicators are stopped whichever branch ran, because this
                            // handler does not know whether a refresh or a load-more started the
                            // request.
                            srl.finishLoadMore();
                            srl.finishRefresh();
                            if(results.size()>0){
                                empty_view.setVisibility(View.GONE);
                            }else {
                                empty_view.setVisibility(View.VISIBLE);
                            }
                        }

                        // On an error or failure the rows stay as they were; only the refresh
                        // state and the progress indicator are reset.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            finishRefreshing();
                            showProgress(false);
                        }

                        public void handleFailure(CommenBean<CertificateListBean> baseBean) {
                            super.onFailure(baseBean);
                            finishRefreshing();
                            showProgress(false);
                        }
                    });
        }else{
            // The form variant sends the same four values under the keys userid, username,
            // pageSize and currentPage, joined by OtherUtils.appendStr, to a fixed path. Its
            // handlers mirror those above, so any change to the paging logic must be made in both
            // branches.
            Map<String,String> map=new HashMap<>();
            map.put("userid",BaseApplication.getInstance().getUser_2().getUserId());
            map.put("username",username);
            map.put("pageSize",pageSize);
            map.put("currentPage",String.valueOf(pageIndex));
            String detailStr= OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormCertificateList("/system/whjScanning/userList.html",detailStr)
                    .compose(new IoMainThreadTransformer<>())
                    .subscribe(new CommenSilentObserver(this) {
                        @Override
                        public void onFailure(Object baseBean) {
                            handleFailure((CommenBean<CertificateListBean>) baseBean);
                        }

                        @Override
                        public void onNext(Object baseBean) {
                            handleSuccess((CommenBean<CertificateListBean>) baseBean);
                        }

                        public void handleSuccess(CommenBean<CertificateListBean> bean) {
                            super.onNext(bean);
                            showProgress(false);
                            if (bean != null && bean.getData() != null && bean.getData().getDataSource() != null && bean.getData().getDataSource().size() > 0) {
                                if (pageIndex == 1) {
                                    results.clear();
                                }
                                results.addAll(bean.getData().getDataSource());

                                if (results.size() == bean.getData().getTotalRow()) {
                                    srl.setNoMoreData(true);
                                }
                                adapter.setItems(results);
                                adapter.notifyDataSetChanged();
                            } else if (pageIndex > 1) {
                                pageIndex--;
                            } else if (pageIndex == 1) {
                                results.clear();
                                adapter.replaceItems(results);
                                adapter.notifyDataSetChanged();
                            }
                            srl.finishLoadMore();
                            srl.finishRefresh();
                            if(results.size()>0){
                                empty_view.setVisibility(View.GONE);
                            }else {
                                empty_view.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            finishRefreshing();
                            showProgress(false);
                        }

                        public void handleFailure(CommenBean<CertificateListBean> baseBean) {
                            super.onFailure(baseBean);
                            finishRefreshing();
                            showProgress(false);
                        }
                    });
        }
    }

    @Override
    public void initData() {

    }


    @Override
    public void onEventMainThread(Intent event) {
        super.onEventMainThread(event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages so that onRefreshData cannot run on a destroyed activity.
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
            handler.removeCallbacksAndMessages(null);
        }
    }
    /**
     * Bound to the Looper of the thread that constructed it in initView; every message, whatever
     * its what value, restarts the search at page 1.
     */
    class SearchHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            pageIndex = 1;
            onRefreshData();
        }
    }
}

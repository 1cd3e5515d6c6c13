/*
 * Abstract activity base that sets the subclass layout, looks up the shared optional views
 * (refresh layout, title, back button) by fixed ids, binds ButterKnife, and then calls initData,
 * initView and initListener in that order from onCreate. The paging fields pageIndex and pageSize
 * are shared with the refresh layout listeners: pull-to-refresh resets pageIndex to 1, load-more
 * raises it by one, and both then call onRefreshData, which subclasses override. showProgress
 * counts outstanding show requests so that one dialog stays up until the matching hide calls
 * arrive. onDestroy clears RxJava subscriptions added through addDisposable, unbinds views,
 * dismisses the dialog, unregisters from EventBus and wipes WebView cookies, storage and cache.
 */
package com.garrafen.whj_learn.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.utils.NewStatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import android.app.Dialog;
import com.test.LoadingDialogHelper;
import com.test.AppVerifier;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

/**
 * base 抽取
 */

public abstract class CommenBaseActivity extends AppCompatActivity {

    public SmartRefreshLayout refreshLayout;

    protected TextView titleView;

    protected ImageView backView;

    private Dialog progressDialog;

    private ArrayList<String> loadingTags;

    private CompositeDisposable disposables;

    private Unbinder unbinder;

    /* 默认 第一页 */
    public int pageIndex = 1;

    /* 默认 每页显示数目 */
    protected String pageSize = "10";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls; any of the ids srl, tb_title or
        // back may be missing from a layout, leaving that field null, which later methods check.
        setContentView(getLayoutId());

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srl);
        titleView = (TextView) findViewById(R.id.tb_title);
        backView = (ImageView) findViewById(R.id.back);
        AppVerifier.a().a(false, this, "ljadmin");
//        初始化状态栏透明
        NewStatusBarUtil.setTranslucentStatus(this);

        // The back button goes through closePage, so a subclass can change what closing does by
        // overriding that one method.
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePage();
                }
            });
        }

        // Binding runs after setContentView so annotated fields resolve against the inflated
        // layout.
        unbinder = ButterKnife.bind(this);

        if(isEventBusEnabled()){
            Log.e("123","111111111111111");
            EventBus.getDefault().register(this);
        }
        // The disposable container and tag list are created before the init hooks, so subclasses
        // may call addDisposable or showProgress from initData.
        disposables = new CompositeDisposable();
        loadingTags = new ArrayList<>();
        // The order is fixed: data setup runs before view setup, and listeners are attached last.
        initData();//初始化数据
        initView();//初始化视图
        initListener();//初始化监听


    }


    /**
     * Layout resource handed to setContentView; it must be a valid layout id.
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     */

    protected abstract void initView();

    /**
     * 加载数据
     */
    protected abstract void initData();

    /**
     * 初始化监听
     */

    protected abstract void initListener();

    /**
     * 根据Title的读取标题
     * @param title
     */
    protected void setTitleText(String title){
        if(titleView!=null){
            titleView.setText(title);
        }
    }

    protected void closePage(){
        finish();
    }
    /**
     * Each show call adds one tag and each hide call removes one, dismissing only when the last is
     * removed. Example: show, show, hide leaves one tag and the dialog up; the next hide finds
     * size 1, removes it and dismisses.
     */
    public void showProgress(boolean show) {
        if (show) {
            loadingTags.add("tag");
            // The dialog is created lazily on the first show and reused afterwards.
            if (progressDialog == null) {//如果第一次显示还未创建的话就先创建
                progressDialog = LoadingDialogHelper.createLoadingDialog(
                        this,//在那里创建
                        getResources().getString(R.string.dialog_show) //描述内容
                );
                progressDialog.show();
                Log.e("进度条", "showDialog: " +  null);
            } else {

                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        } else {
            // A hide before any show does nothing.
            if (progressDialog == null) return;
            switch (loadingTags.size()) {
                case 0:
                    progressDialog.dismiss();
                    break;
                case 1:
                    loadingTags.remove(0);
                    progressDialog.dismiss();
                    break;
                default:
                    loadingTags.remove(0);
                    break;
            }
        }
    }


//将订阅进行绑定

    public void addDisposable(Disposable task) {
        // Subscriptions already disposed are not added.
        if (!task.isDisposed()) {
            disposables.add(task);
        }
    }

    /**
     * clear disposes every held subscription; the field is then set to null.
     */
    private void clearDisposables() { //销毁时要清除
        if (disposables != null)
            disposables.clear();
        disposables = null;

    }


//配置
    protected boolean isEventBusEnabled(){
        // onCreate calls EventBus only when an override returns true.
        return false;
    }

    /**
     * 配置EventBus自动关闭
     * @param intent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(android.content.Intent intent) {
        // Closes the page when an Intent whose "exit" extra equals "01" is posted;
        // TextUtils.equals returns false for a missing extra instead of throwing. Events arrive
        // only if isEventBusEnabled returned true.
        if (intent != null)
            if (TextUtils.equals(intent.getStringExtra("exit"), "01"))
                finish();
    }
    /**
     * 初始化刷新
     *
     * @param enableLoadmore  是否启用加载更多
     * @param enableRefresh   是否启用刷新
     */
    protected void initRefreshLayout(boolean enableLoadmore, boolean enableRefresh) {
        // Layouts without an srl view skip all refresh setup.
        if (refreshLayout == null) return;

        refreshLayout.setRefreshHeader((RefreshHeader) new ClassicsHeader(this).
                setSpinnerStyle(SpinnerStyle.Translate));

        refreshLayout.setRefreshFooter(new ClassicsFooter(this).
                setSpinnerStyle(SpinnerStyle.Translate));

        refreshLayout.setEnableLoadMore(enableLoadmore);
        refreshLayout.setEnableRefresh(enableRefresh);

        //配置加载监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts from the first page.
                pageIndex = 1;
                onRefreshData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more advances the page before the callback, so onRefreshData reads the page
                // to fetch from pageIndex.
                pageIndex += 1;
                onRefreshData();
            }
        });
    }


    /**
     * Empty by default; subclasses override it to load the page in pageIndex.
     */
    public void onRefreshData() {

    }

    /**
     * Steps pageIndex back by one when it is past the first page, then ends both animations.
     * Example: load-more moves 1 to 2, and a later call here brings it back to 1.
     */
    public void finishRefreshing() {

        if (pageIndex > 1)
            pageIndex -= 1;

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (unbinder != null)
            unbinder.unbind();

        clearDisposables();

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();


        EventBus.getDefault().unregister(this);

//清理缓存
        //清除webview缓存
        android.webkit.CookieSyncManager.createInstance(this);
        // These calls wipe cookies, form data and web storage for the whole app, not only for
        // pages opened here.
        android.webkit.CookieManager.getInstance().removeAllCookie();
        android.webkit.WebViewDatabase.getInstance(this).clearFormData();
        android.webkit.WebStorage.getInstance().deleteAllData();
        // Removes these named databases from the app's private storage.
        deleteDatabase("webview.db");
        deleteDatabase("webviewCache.db");
        //释放
        new com.tencent.smtt.sdk.WebView(this).clearCache(true);

        new com.tencent.smtt.sdk.WebView(this).clearCache(true);

    }
}

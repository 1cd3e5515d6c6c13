/*
 * Abstract fragment base with the same setup as the activity base: onCreateView inflates the
 * layout, looks up the optional shared views, binds ButterKnife, optionally registers with
 * EventBus and runs initData, initView and initListener. It uses the same paging fields, refresh
 * listeners and counted loading dialog. It also tracks whether the fragment is really visible by
 * combining the user-visible hint, hidden state, resume and pause, and the parent fragment's
 * visibility. Changes are reported through onFirstVisible, onVisible and onInvisible and passed
 * down to child fragments of this type. onDestroyView resets the view and first-load flags, so a
 * recreated view receives onFirstVisible again.
 */
package com.garrafen.whj_learn.base;

import io.reactivex.disposables.CompositeDisposable;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garrafen.whj_learn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.sdk.WebView;
import android.app.Dialog;
import com.test.LoadingDialogHelper;
import com.test.AppVerifier;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.peltevia.bean.BaseApplication;

/**
 * 通用封装的fragment的抽象类
 * @param <T>
 */
public abstract class CommenBaseFragment<T extends CommenBaseActivity> extends Fragment {

    public SmartRefreshLayout refreshLayout;

    protected TextView titleView;

    protected ImageView backView;

    //对话框
    private Dialog progressDialog;
    //订阅
    private ArrayList<String> loadingTags = new ArrayList<>();//加载标签
    private CompositeDisposable disposables;
    //绑定view
    private Unbinder unbinder;

    /*默认第一页*/
    public int pageIndex = 1;

    /*默认 每页显示数目*/
    protected String pageSize = "10";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With a null root, the layout parameters on the XML root are not applied from a parent
        // container.
        View view = inflater.inflate(getLayoutId(),null);

        AppVerifier.a().a(false, getActivity(), "Fantasy BlogDemo");

        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.srl);
        titleView = (TextView) view.findViewById(R.id.tb_title);
        backView = (ImageView) view.findViewById(R.id.back);

        // Binds annotated fields of this fragment against the inflated view rather than the
        // activity.
        unbinder = ButterKnife.bind(this, view);

        if(isEventBusEnabled()){
            EventBus.getDefault().register(this);
        }

        if(backView != null){
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePage();
                }
            });
        }

        // Both containers are recreated on each view creation, replacing the list from the field
        // initializer, before the init hooks run.
        disposables = new CompositeDisposable();
        loadingTags = new ArrayList<>();

        initData();//初始化数据
        initView(view);//初始化视图
        initListener();//初始化监听
        return view;
    }

    protected void setTitleText(String title){
        if(titleView != null)
            titleView.setText(title);
    }


    protected void closePage(){
        getActivity().finish();

    }

    /**
     * The weak reference is read right after it is created, so the result is the current host
     * activity cast to T. Because T erases to CommenBaseActivity, a host of another class throws
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public T getHostActivity() {//通过Activity 来获取上一节点
        WeakReference<T> reference = new WeakReference<>(//通过WeakReference 获取所在的活动窗口
                (T) getActivity() //进行类型转换
        );
        return reference.get() == null ? (T) getActivity() : reference.get();
    }

    /**
     * Same counted show and hide as the activity: the dialog is dismissed only when the last
     * outstanding show is matched.
     */
    public void showProgress(boolean show) {
        if (show) {
            loadingTags.add("tag");

            if (progressDialog == null) {
                progressDialog = LoadingDialogHelper.createLoadingDialog(
                        getActivity(),
                        getResources().getString(R.string.dialog_show)); //提示文本
                progressDialog.show();
            } else {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        } else {
            if (progressDialog == null) return;
            switch (loadingTags.size()) {
                case 0:
                    progressDialog.dismiss();
                    break;
                case 1:
                    loadingTags.remove(0);//清除
                    progressDialog.dismiss(); //销毁
                    break;
                default:
                    loadingTags.remove(0);
                    break;
            }
        }

    }


    /**
     * 抽取视图的声明周期方法
     */

    protected abstract int getLayoutId();

    /**
     * 加载视图
     * @param view
     */
    protected abstract void initView(View view);

    /**
     * 加载数据
     */
    protected abstract void initData();

    /**
     * 初始化
     */
    protected abstract void initListener();


    /**
     * Same setup as the activity: refresh resets pageIndex to 1, load-more adds one, and both call
     * onRefreshData.
     */
    protected void initRefreshLayout(boolean enableLoadmore, boolean enableRefresh) {
        if (refreshLayout == null) return;
        refreshLayout.setRefreshHeader((RefreshHeader) new ClassicsHeader(getActivity())
                .setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity())
                .setSpinnerStyle(SpinnerStyle.Translate));//styleInit
        refreshLayout.setEnableLoadMore(enableLoadmore);
        refreshLayout.setEnableRefresh(enableRefresh);
        //监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageIndex = 1;
                onRefreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageIndex += 1;
                onRefreshData();
            }
        });

    }


    /**
     * 刷新数据,需要时，直接 override
     */
    protected void onRefreshData() {

    }

    /**
     * Steps pageIndex back by one when past the first page, then ends both refresh and load-more
     * animations.
     */
    public void finishRefreshing() {

        if (pageIndex > 1)
            pageIndex -= 1;

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();


    }


    //执行延迟加载
    private boolean isFirstLoad = true; //是否第一次

    /**
     * Guards setUserVisibleHint, which the framework can call before the view exists; no
     * visibility is dispatched until this is true.
     */
    private boolean isViewCreated; //界面是否已经创建完成
    //标记当前fragment 是否可见
    private boolean isUserVisible = false;//当前fragment 页面是否可见

    /**
     * First point at which visibility can be reported: dispatches only if the fragment is neither
     * hidden nor marked invisible by its hint.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        if (!isHidden() && getUserVisibleHint())
            dispatchVisibility(true);
    }

    /**
     * Dispatches only on a real change relative to isUserVisible, so repeated hints with the same
     * value do nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//监听当前fragment 的可见状态
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated) {
            if (isVisibleToUser && !isUserVisible)
                dispatchVisibility(true);
            else if (!isVisibleToUser && isUserVisible)
                dispatchVisibility(false);
        }
    }

    /**
     * Covers fragments shown or hidden through a transaction rather than through the visible hint.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchVisibility(false);
        } else {
            dispatchVisibility(true);
        }
    }

    /**
     * Refuses to become visible while a CommenBaseFragment parent is not visible, and ignores
     * calls that repeat the current state. On showing, onFirstVisible runs once before onVisible,
     * and children are told after the parent; on hiding, children are told first and this fragment
     * last.
     */
    private void dispatchVisibility(boolean isVisible) {
        if (isVisible && isParentNotVisible())
            return;//如果当前需要设置为可视，但是父fragment 不可见，所以return

        if (isUserVisible == isVisible) return;
        isUserVisible = isVisible;
        if (isVisible) {
            if (isFirstLoad) {
                isFirstLoad = false;
                onFirstVisible();
            }
            onVisible();
            dispatchChildVisibility(true);
        } else {
            dispatchChildVisibility(false);
            onInvisible();//不可视
        }
    }

    private void dispatchChildVisibility(boolean show) {
        // Only children that are not hidden and whose hint is true receive the change.
        List<Fragment> fragments = getChildFragmentManager().getFragments();//获取所有子fragment
        if (fragments.isEmpty()) return;
        for (Fragment child : fragments) { //遍历
            if (child instanceof CommenBaseFragment &&
                    !child.isHidden() && child.getUserVisibleHint())
                ((CommenBaseFragment) child).dispatchVisibility(show);
        }
    }


    /**
     * Called once per created view, before the first onVisible.
     */
    public void onFirstVisible() {

    }

    public void onVisible() {

    }

    public void onInvisible() {


    }

    private boolean isUserVisible() {
        return isUserVisible;
    }

    /**
     * With no parent, or a parent of another type, the fragment counts its parent as visible.
     */
    private boolean isParentNotVisible() {
        Fragment parent = getParentFragment();//获取父fragment 并 判断
        if (parent instanceof CommenBaseFragment) {
            return !((CommenBaseFragment) parent).isUserVisible();
        }
        return false;
    }

    /**
     * Restores visibility when returning to the foreground. It is skipped until the first visible
     * dispatch has happened, because onViewCreated handles that case.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstLoad && !isHidden() && !isUserVisible && getUserVisibleHint())
            dispatchVisibility(true);
    }

    /**
     * Reports the fragment invisible while paused if it was visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isUserVisible && getUserVisibleHint())
            dispatchVisibility(false);
    }


    /**
     * Resetting isFirstLoad makes a recreated view fire onFirstVisible again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false; //重置为初始状态
        isFirstLoad = true;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (unbinder != null)
            unbinder.unbind();

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();


        EventBus.getDefault().unregister(this);

//清理缓存
        //清除webview缓存
        CookieSyncManager.createInstance(this.getActivity());
        // Wipes cookies, form data and web storage for the whole app, as in the activity base.
        CookieManager.getInstance().removeAllCookie();
        android.webkit.WebViewDatabase.getInstance(this.getActivity()).clearFormData();
        android.webkit.WebStorage.getInstance().deleteAllData();
        getActivity().deleteDatabase("webview.db");
        getActivity().deleteDatabase("webviewCache.db");
        //释放
        new WebView(BaseApplication.getInstance()).clearCache(true);

        new WebView(this.getActivity()).clearCache(true);

    }


    /**
     * Return true in a subclass to register with EventBus in onCreateView.
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Empty receiver; subclasses that enable EventBus override it to handle posted Intents on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Intent intent) {

    }
}

/*
 * Shows the user's online training classes on two swipeable pages, not enrolled and enrolled, each
 * a MoreOnlineInteractfragment told its page by a "type" argument of "0" or "1". initView builds
 * both fragments and the adapter, wires the ViewPager and starts the count request. initListener
 * makes the two header tabs switch pages, and the page-change listener keeps tab colours and
 * underlines in step with swipes. The count request picks one of two endpoints from the
 * night-theme preference and writes both counts into the tab labels. An event whose "online_join"
 * extra is "06" reloads the counts and calls isUserVisible on both pages.
 */
package com.garrafen.whj_learn.moudle.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBaseFragment;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.home.bean.OnlineInteractCountBean;
import com.garrafen.whj_learn.moudle.home.frgment.MoreOnlineInteractfragment;
import com.garrafen.whj_learn.ui.MyPageFragmentAdapter;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.test.RetrofitClient;
import com.test.CommenObserver;
import com.test.IoMainTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

public class MoreOnlineInteractActivity_new extends CommenBaseActivity {

    @BindView(R.id.tv_nojoin)
    TextView tvNojoin;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.newMsgVp)
    ViewPager newMsgVp;
    @BindView(R.id.cl_nojoin)
    ConstraintLayout clNojoin;
    @BindView(R.id.cl_join)
    ConstraintLayout clJoin;
    @BindView(R.id.v_nojoin)
    View vNojoin;
    @BindView(R.id.v_join)
    View vJoin;
    /**
     * Pages in adapter order: index 0 is the not-enrolled page and index 1 the enrolled page. The
     * tab listeners and onPageSelected rely on that order.
     */
    private ArrayList<CommenBaseFragment> fragments = new ArrayList<>();
    private MyPageFragmentAdapter pagerAdapter;
    /**
     * Start page taken from the launching intent's "index" extra. Only "1" selects the enrolled
     * page; any other value, or null, gives page 0.
     */
    private String index;
    /**
     * Both pages are kept as fields so onEventMainThread can still reach them after the adapter
     * holds them.
     */
    private MoreOnlineInteractfragment noJoinFragment;
    private MoreOnlineInteractfragment joinFragment;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_online_interact_new;
    }

    @Override
    public void initView() {
        // 设置无刷新
        initRefreshLayout(false, false);
        // 初始化标题
        setTitleText("在线培训班");
        // The fragments and adapter must exist before initViewPager hands the adapter to the
        // ViewPager.
        initFragments();
        clearDisposables();
        initViewPager();
        loadJoinCount();
    }

    /**
     * Creates the two pages, giving each a "type" Bundle ("0" for the first, "1" for the second)
     * before adding it to the list, so the arguments are in place before the fragment is attached.
     */
    private void initFragments() {
        noJoinFragment = new MoreOnlineInteractfragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        noJoinFragment.setArguments(bundle);
        fragments.add(noJoinFragment);
        joinFragment = new MoreOnlineInteractfragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        joinFragment.setArguments(bundle1);
        fragments.add(joinFragment);
        pagerAdapter = new MyPageFragmentAdapter(getSupportFragmentManager(), fragments);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            index = intent.getStringExtra("index");
        }
    }

    @Override
    public void initListener() {
        // Tapping a tab highlights it, hides the other tab's underline and moves the pager.
        // onPageSelected repeats the same styling, so the tabs stay right whether the page changes
        // by tap or by swipe.
        clNojoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvNojoin.setTextColor(getResources().getColor(R.color.tabcolor));
                vNojoin.setVisibility(View.VISIBLE);
                tvJoin.setTextColor(getResources().getColor(R.color.black));
                vJoin.setVisibility(View.GONE);
                newMsgVp.setCurrentItem(0);
            }
        });
        clJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvNojoin.setTextColor(getResources().getColor(R.color.black));
                vNojoin.setVisibility(View.GONE);
                tvJoin.setTextColor(getResources().getColor(R.color.tabcolor));
                vJoin.setVisibility(View.VISIBLE);
                newMsgVp.setCurrentItem(1);
            }
        });
    }

    private void initViewPager() {
        // The listener is registered before the adapter and start page are set, so the initial
        // page selection can reach it.
        newMsgVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Any page other than 0 is styled as the enrolled tab, which matches the two-page
                // adapter.
                if (i == 0) {
                    tvNojoin.setTextColor(getResources().getColor(R.color.tabcolor));
                    vNojoin.setVisibility(View.VISIBLE);
                    tvJoin.setTextColor(getResources().getColor(R.color.black));
                    vJoin.setVisibility(View.GONE);
                } else {
                    tvNojoin.setTextColor(getResources().getColor(R.color.black));
                    vNojoin.setVisibility(View.GONE);
                    tvJoin.setTextColor(getResources().getColor(R.color.tabcolor));
                    vJoin.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        newMsgVp.setAdapter(pagerAdapter);
        // TextUtils.equals accepts null, so a missing extra simply falls through to page 0.
        if (TextUtils.equals("1", index)) {
            newMsgVp.setCurrentItem(1);
        } else {
            newMsgVp.setCurrentItem(0);
        }
    }

    /**
     * Requests the not-enrolled and enrolled counts for the current user id. When the night_theme
     * preference is not "1", it calls getClassCenterCount with the id. Otherwise it builds a
     * userId form string with OtherUtils.appendStr and posts it to the classCenterNum path. Both
     * branches handle the reply the same way.
     */
    private void loadJoinCount() {
        showProgress(true);
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {    //白天模式
            new RetrofitClient().getApiService().getClassCenterCount(BaseApplication.getInstance().getUser_2().getUserId())
                    .compose(new IoMainTransformer<CommenBean<OnlineInteractCountBean>>())
                    .subscribe(new CommenObserver<CommenBean<OnlineInteractCountBean>>(this) {
                        @Override
                        public void onNext(CommenBean<OnlineInteractCountBean> onlineInteractCountBeanCommenBean) {
                            // The spinner is turned off as soon as a reply is delivered. The reply
                            // and its data are checked for null before any label is touched.
                            MoreOnlineInteractActivity_new.this.showProgress(false);
                            super.onNext(onlineInteractCountBeanCommenBean);
                            if(onlineInteractCountBeanCommenBean!=null&&onlineInteractCountBeanCommenBean.getData()!=null){
                                Log.e("在线培训班未报名数量", "onNext: "+onlineInteractCountBeanCommenBean.getData().getNoNum());
                                // Example: noNum 3 and yesNum 5 give the labels 未报名(3) and 已报名(5).
                                tvNojoin.setText("未报名("+onlineInteractCountBeanCommenBean.getData().getNoNum()+")");
                                tvJoin.setText("已报名("+onlineInteractCountBeanCommenBean.getData().getYesNum()+")");
                            }
                        }
                    });
        } else {     //夜间模式
            Map<String, String> params = new HashMap<>();
            params.put("userId", BaseApplication.getInstance().getUser_2().getUserId());
            String param = OtherUtils.appendStr(params);
            new RetrofitClient().getApiService().postFormInteractCount("whj/mobile/TrainOnline/classCenterNum.html", param)
                    .compose(new IoMainTransformer<CommenBean<OnlineInteractCountBean>>())
                    .subscribe(new CommenObserver<CommenBean<OnlineInteractCountBean>>(this) {
                        @Override
                        public void onNext(CommenBean<OnlineInteractCountBean> onlineInteractCountBeanCommenBean) {
                            MoreOnlineInteractActivity_new.this.showProgress(false);
                            super.onNext(onlineInteractCountBeanCommenBean);
                            if(onlineInteractCountBeanCommenBean!=null&&onlineInteractCountBeanCommenBean.getData()!=null){
                                Log.e("在线培训班未报名数量", "onNext: "+onlineInteractCountBeanCommenBean.getData().getNoNum());
                                tvNojoin.setText("未报名("+onlineInteractCountBeanCommenBean.getData().getNoNum()+")");
                                tvJoin.setText("已报名("+onlineInteractCountBeanCommenBean.getData().getYesNum()+")");
                            }
                        }
                    });
        }
    }

    @Override
    public void onEventMainThread(Intent intent) {
        super.onEventMainThread(intent);
        // Only an Intent whose "online_join" extra equals "06" triggers a reload. Null intents and
        // other events stop here, after the base class has handled them.
        if (intent != null && TextUtils.equals(intent.getStringExtra("online_join"), "06")) {
            Log.e("刷新报名情况", "onNext: ");
            loadJoinCount();
            noJoinFragment.isUserVisible();
            joinFragment.isUserVisible();
        }
    }

    /**
     * Returning true opts this screen into the events that reach onEventMainThread.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    public void clearDisposables() {

    }
}

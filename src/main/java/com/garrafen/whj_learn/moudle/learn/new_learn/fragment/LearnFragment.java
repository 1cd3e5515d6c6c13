/*
 * Builds the learning screen: four tab headers above a ViewPager of four child pages, with counts
 * from the server shown in the tab labels. initView sets up the keyboard-height spacer, creates
 * the child fragments and then attaches the adapter. The child fragment fields exist only after
 * that call, and the public refresh and forwarding methods depend on them. Tab styling is kept in
 * step from three places (header clicks, selectTab and the pager's page-selected callback), each
 * highlighting one header and hiding the other three underlines. onFirstVisible and event-bus
 * intents start the count requests, whose callbacks rewrite the tab labels.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseFragment;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.home.frgment.MoreOnlineInteractfragment1;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.LearnCountBean;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.TrainCountBean;
import com.garrafen.whj_learn.ui.MyPageFragmentAdapter;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.test.ByteEncoder;
import com.test.RetrofitClient;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.KeyboardHeightMonitor;
import com.test.KeyboardMonitor;
import com.test.EventLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

/**
 * 学习界面
 */

public class LearnFragment extends CommenBaseFragment {

    //滚动条
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;


    /**
     * Built in initFragments from the four-page list and set on the pager in initViewPager, so
     * initFragments must run first.
     */
    private MyPageFragmentAdapter pagerAdapter;
    /**
     * Held so the public forwarding methods below can reach single pages; all four stay null until
     * initView has run initFragments.
     */
    private MyCourseFragment myCourseFragment;
    private CourseCenterFrgment courseCenterFragment;
    private MoreOnlineInteractfragment1 moreOnlineFragment;
    private UnderlineInteractfragment underlineFragment;
    /**
     * Each flag is cleared when its count request starts and set only when that response carries
     * data; loadLearnCount owns the first and loadTrainCount the second.
     */
    private boolean learnCountLoaded;
    private boolean trainCountLoaded;

    @BindView(R.id.newMsgVp)
    ViewPager newMsgVp;

    /**
     * Spacer whose height follows the reported keyboard rectangles; initView looks it up by id
     * because it is not among the annotated bindings.
     */
    private View heightView;

    @BindView(R.id.tv_nojoin)
    TextView tvNojoin;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_train)
    TextView tvTrain;
    @BindView(R.id.tv_notrain)
    TextView tvNotrain;

    @BindView(R.id.cl_nojoin)
    ConstraintLayout clNojoin;
    @BindView(R.id.cl_join)
    ConstraintLayout clJoin;
    @BindView(R.id.cl_train)
    ConstraintLayout cltrain;
    @BindView(R.id.cl_notrain)
    ConstraintLayout clNotrain;

    @BindView(R.id.v_nojoin)
    View vNojoin;
    @BindView(R.id.v_join)
    View vJoin;
    @BindView(R.id.v_train)
    View vTrain;
    @BindView(R.id.v_notrain)
    View vNotrain;


    /**
     * Page list in tab order: 0 MyCourseFragment, 1 CourseCenterFrgment, 2
     * MoreOnlineInteractfragment1, 3 UnderlineInteractfragment. The indexes must match the
     * positions used by the click listeners, selectTab and onPageSelected.
     */
    private ArrayList<CommenBaseFragment> fragments = new ArrayList<>();
    private KeyboardMonitor keyboardMonitor;

    {
        // Runs in an instance initializer, so the monitor already exists when initView attaches it
        // to the host activity.
        keyboardMonitor = KeyboardMonitor.getInstance();
    }

    @Override
    public int getLayoutId() {

        return R.layout.learn_home_frgment;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView(View view) {

        heightView = view.findViewById(R.id.ve_hight);

        // INVISIBLE rather than GONE keeps the back button's space in the layout, so the
        // surrounding title views do not shift.
        backView.setVisibility(View.INVISIBLE);
        initRefreshLayout(false, false);
        setTitleText("学习");

        keyboardMonitor.attach(getActivity());

        // Each rect in the reported info overwrites the spacer height, so the last one wins: for
        // rects 80 px and 120 px high the spacer ends at 120 px. When info.available is false the
        // spacer is left unchanged.
        keyboardMonitor.requestHeightInfo(getActivity(), new KeyboardHeightMonitor.HeightListener() {
            @Override
            public void onHeightInfo(KeyboardHeightMonitor.HeightInfo info) {
                if (info.available) {
                    for (Rect rect : info.rects) {

                        ViewGroup.LayoutParams layoutParams = heightView
                                .getLayoutParams();
                        layoutParams.height = rect.height();
                        heightView.setLayoutParams(layoutParams);
                    }
                }

            }
        });

        // Order matters: initViewPager hands the pager the pagerAdapter that initFragments builds,
        // so swapping these calls would set a null adapter.
        initFragments();
        initViewPager();
    }

    private void initFragments() {

        myCourseFragment = new MyCourseFragment();
        fragments.add(myCourseFragment);
        courseCenterFragment = new CourseCenterFrgment();
        fragments.add(courseCenterFragment);

        moreOnlineFragment = new MoreOnlineInteractfragment1();
        // Each interaction page gets its "type" argument before it is added to the list, so the
        // value is already set when the adapter attaches the fragment.
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "");
        moreOnlineFragment.setArguments(bundle1);
        fragments.add(moreOnlineFragment);

        underlineFragment = new UnderlineInteractfragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        underlineFragment.setArguments(bundle);
        fragments.add(underlineFragment);

        // Uses the child fragment manager so the four pages belong to this fragment and follow its
        // lifecycle rather than the activity's.
        pagerAdapter = new MyPageFragmentAdapter(getChildFragmentManager(),fragments);


    }

    @Override
    public void initData() {

    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        Log.e("189","onFragmentFirstVisible");

        loadLearnCount();

        refreshEmpty();
        loadTrainCount();


    }

    @Override
    public void onVisible() {
        super.onVisible();
        Log.e("189","onFragmentResume");

    }

    @Override
    public void initListener() {
        // Each header click restyles all four headers and then moves the pager. When the page
        // actually changes, this also fires onPageSelected, which repeats the same styling.
        clNojoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tvNojoin.setTextColor(getResources().getColor(R.color.tabcolor));
                vNojoin.setVisibility(View.VISIBLE);
                tvJoin.setTextColor(getResources().getColor(R.color.black));
                vJoin.setVisibility(View.GONE);

                tvTrain.setTextColor(getResources().getColor(R.color.black));
                vTrain.setVisibility(View.GONE);
                tvNotrain.setTextColor(getResources().getColor(R.color.black));
                vNotrain.setVisibility(View.GONE);
                newMsgVp.setCurrentItem(0);

                // Only the outer tabs move the header strip: tab 0 scrolls back to x=0 and tab 3
                // scrolls to x=300 px, while tabs 1 and 2 leave the scroll position as it is.
                horizontalScrollView.scrollTo(0,0);

            }
        });


        clJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tvNojoin.setTextColor(getResources().getColor(R.color.black));
                vNojoin.setVisibility(View.GONE);
                tvJoin.setTextColor(getResources().getColor(R.color.tabcolor));
                vJoin.setVisibility(View.VISIBLE);
                tvTrain.setTextColor(getResources().getColor(R.color.black));
                vTrain.setVisibility(View.GONE);
                tvNotrain.setTextColor(getResources().getColor(R.color.black));
                vNotrain.setVisibility(View.GONE);
                newMsgVp.setCurrentItem(1);
            }
        });


        cltrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tvJoin.setTextColor(getResources().getColor(R.color.black));
                vJoin.setVisibility(View.GONE);
                tvNojoin.setTextColor(getResources().getColor(R.color.black));
                vNojoin.setVisibility(View.GONE);
                tvTrain.setTextColor(getResources().getColor(R.color.tabcolor));
                vTrain.setVisibility(View.VISIBLE);
                tvNotrain.setTextColor(getResources().getColor(R.color.black));
                vNotrain.setVisibility(View.GONE);
                newMsgVp.setCurrentItem(2);
            }
        });

        clNotrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tvNojoin.setTextColor(getResources().getColor(R.color.black));
                vNojoin.setVisibility(View.GONE);
                tvJoin.setTextColor(getResources().getColor(R.color.black));
                vJoin.setVisibility(View.GONE);
                tvTrain.setTextColor(getResources().getColor(R.color.black));
                vTrain.setVisibility(View.GONE);
                tvNotrain.setTextColor(getResources().getColor(R.color.tabcolor));
                vNotrain.setVisibility(View.VISIBLE);
                newMsgVp.setCurrentItem(3);
                horizontalScrollView.scrollTo(300,0);

            }
        });


    }


    /**
     * Lets outside code pick a tab by index, with the same styling, page change and strip
     * scrolling as a header click. Values other than 0 to 3 match no case and change nothing.
     */
    public void selectTab(int pos){
        switch (pos) {

            case 0:

                tvNojoin.setTextColor(getResources().getColor(R.color.tabcolor));
                vNojoin.setVisibility(View.VISIBLE);
                tvJoin.setTextColor(getResources().getColor(R.color.black));
                vJoin.setVisibility(View.GONE);
                tvTrain.setTextColor(getResources().getColor(R.color.black));
                vTrain.setVisibility(View.GONE);
                tvNotrain.setTextColor(getResources().getColor(R.color.black));
                vNotrain.setVisibility(View.GONE);
                newMsgVp.setCurrentItem(0);

                horizontalScrollView.scrollTo(0,0);

                break;

            case 1:

                tvNojoin.setTextColor(getResources().getColor(R.color.black));
                vNojoin.setVisibility(View.GONE);
                tvJoin.setTextColor(getResources().getColor(R.color.tabcolor));
                vJoin.setVisibility(View.VISIBLE);
                tvTrain.setTextColor(getResources().getColor(R.color.black));
                vTrain.setVisibility(View.GONE);
                tvNotrain.setTextColor(getResources().getColor(R.color.black));
                vNotrain.setVisibility(View.GONE);
                newMsgVp.setCurrentItem(1);

                break;

            case 2:

                tvJoin.setTextColor(getResources().getColor(R.color.black));
                vJoin.setVisibility(View.GONE);
                tvNojoin.setTextColor(getResources().getColor(R.color.black));
                vNojoin.setVisibility(View.GONE);
                tvTrain.setTextColor(getResources().getColor(R.color.tabcolor));
                vTrain.setVisibility(View.VISIBLE);
                tvNotrain.setTextColor(getResources().getColor(R.color.black));
                vNotrain.setVisibility(View.GONE);
                newMsgVp.setCurrentItem(2);

                break;

            case 3:

                tvJoin.setTextColor(getResources().getColor(R.color.black));
                vJoin.setVisibility(View.GONE);
                tvNojoin.setTextColor(getResources().getColor(R.color.black));
                vNojoin.setVisibility(View.GONE);
                tvTrain.setTextColor(getResources().getColor(R.color.black));
                vTrain.setVisibility(View.GONE);
                tvNotrain.setTextColor(getResources().getColor(R.color.tabcolor));
                vNotrain.setVisibility(View.VISIBLE);
                newMsgVp.setCurrentItem(3);
                horizontalScrollView.scrollTo(300,0);

                break;
        }
    }

    private void initViewPager() {

        // Keeps the headers in step when the user swipes between pages. It never calls
        // setCurrentItem, so it cannot trigger itself again.
        newMsgVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Same per-position styling as selectTab, minus the page change; the strip scroll
                // again happens only for positions 0 and 3.
                if (position == 0) {

                    tvNojoin.setTextColor(getResources().getColor(R.color.tabcolor));
                    vNojoin.setVisibility(View.VISIBLE);
                    tvJoin.setTextColor(getResources().getColor(R.color.black));
                    vJoin.setVisibility(View.GONE);
                    tvTrain.setTextColor(getResources().getColor(R.color.black));
                    vTrain.setVisibility(View.GONE);
                    tvNotrain.setTextColor(getResources().getColor(R.color.black));
                    vNotrain.setVisibility(View.GONE);
                    horizontalScrollView.scrollTo(0,0);

                }else if (position==1) {

                    tvNojoin.setTextColor(getResources().getColor(R.color.black));
                    vNojoin.setVisibility(View.GONE);
                    tvJoin.setTextColor(getResources().getColor(R.color.tabcolor));
                    vJoin.setVisibility(View.VISIBLE);
                    tvTrain.setTextColor(getResources().getColor(R.color.black));
                    vTrain.setVisibility(View.GONE);
                    tvNotrain.setTextColor(getResources().getColor(R.color.black));
                    vNotrain.setVisibility(View.GONE);

                }else if (position==2) {

                    tvNojoin.setTextColor(getResources().getColor(R.color.black));
                    vNojoin.setVisibility(View.GONE);
                    tvJoin.setTextColor(getResources().getColor(R.color.black));
                    vJoin.setVisibility(View.GONE);
                    tvTrain.setTextColor(getResources().getColor(R.color.tabcolor));
                    vTrain.setVisibility(View.VISIBLE);
                    tvNotrain.setTextColor(getResources().getColor(R.color.black));
                    vNotrain.setVisibility(View.GONE);

                }else if (position==3) {

                    tvNojoin.setTextColor(getResources().getColor(R.color.black));
                    vNojoin.setVisibility(View.GONE);
                    tvJoin.setTextColor(getResources().getColor(R.color.black));
                    vJoin.setVisibility(View.GONE);
                    tvTrain.setTextColor(getResources().getColor(R.color.black));
                    vTrain.setVisibility(View.GONE);
                    tvNotrain.setTextColor(getResources().getColor(R.color.tabcolor));
                    vNotrain.setVisibility(View.VISIBLE);
                    horizontalScrollView.scrollTo(300,0);
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        newMsgVp.setAdapter(pagerAdapter);
        // A limit of 4 covers more than the three off-screen pages, so all four child fragments
        // stay alive instead of being torn down when the user jumps between far tabs.
        newMsgVp.setOffscreenPageLimit(4);
        newMsgVp.setCurrentItem(0);
    }


    /**
     * Fetches the two course counts for tabs 0 and 1. The user name's bytes are encoded with
     * ByteEncoder before sending. If the night_theme preference is anything other than "1", the
     * call goes through getLearnCount; if it is "1", a form body is posted to a fixed path. Both
     * branches handle the response the same way.
     */
    private void loadLearnCount() {

        Log.e("190","11111111111111111111111111111");

        // Reset before each request, so the flag reflects only the latest response.
        learnCountLoaded = false;
        getHostActivity().showProgress(true);

        String userName = new ByteEncoder().encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());

        if (!TextUtils.equals("1",PreferenceUtils.getInstance(getActivity()).getNight_theme())) {

            new RetrofitClient().getApiService().getLearnCount(userName)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(getHostActivity()) {
                        @Override
                        public void onNext(Object o) {
                            handleLearnCount((CommenBean<LearnCountBean>) o);
                        }

                        public void handleLearnCount(CommenBean<LearnCountBean> bean) {
                            // Progress is hidden before the null check, so an empty response still
                            // clears it; in that case the labels keep their previous text.
                            getHostActivity().showProgress(false);
                            super.onNext(bean);

                            Log.e("课程数量","11111111111");
                            if (bean == null || bean.getData() == null)
                                return;

                            learnCountLoaded = true;
                            // For learnCentre 5 and learnMy 2, the labels become 选课中心(5) and
                            // 我的课程(2).
                            tvJoin.setText("选课中心("+bean.getData().getLearnCentre()+")");
                            tvNojoin.setText("我的课程("+bean.getData().getLearnMy()+")");
                        }
                    });


        }else {

            // The single username entry is flattened by OtherUtils.appendStr into the string sent
            // as the form body.
            Map<String,String> params = new HashMap<>();
            params.put("username",userName);
            String s = OtherUtils.appendStr(params);

            new RetrofitClient().getApiService().postFormLearnCount("whj/mobile/learn/getLearnNum.html",s)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(getHostActivity()) {
                        @Override
                        public void onNext(Object o) {
                            handleLearnCount((CommenBean<LearnCountBean>) o);
                        }

                        public void handleLearnCount(CommenBean<LearnCountBean> bean) {
                            getHostActivity().showProgress(false);
                            super.onNext(bean);

                            Log.e("课程数量","11111111111");
                            if (bean == null || bean.getData() == null)
                                return;

                            learnCountLoaded = true;
                            tvJoin.setText("选课中心("+bean.getData().getLearnCentre()+")");
                            tvNojoin.setText("我的课程("+bean.getData().getLearnMy()+")");
                        }
                    });
        }
    }


    /**
     * Same pattern as loadLearnCount, but for tabs 2 and 3 and keyed by the raw user id rather
     * than an encoded name. The same preference chooses between getTrainCount and the form post.
     */
    private void loadTrainCount() {
        trainCountLoaded = false;

        getHostActivity().showProgress(true);

        if (!TextUtils.equals("1",PreferenceUtils.getInstance(getActivity()).getNight_theme())) {
            new RetrofitClient().getApiService().getTrainCount(BaseApplication.getInstance().getUser_2().getUserId())
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(getHostActivity()) {
                        @Override
                        public void onNext(Object o) {
                            handleTrainCount((CommenBean<TrainCountBean>) o);
                        }

                        public void handleTrainCount(CommenBean<TrainCountBean> bean) {
                            getHostActivity().showProgress(false);
                            super.onNext(bean);

                            Log.e("培训班数量", "11111111111");
                            if (bean == null || bean.getData() == null)
                                return;

                            trainCountLoaded = true;

                            // trainTrends feeds tab 3 and trainOnline feeds tab 2. For example, 4
                            // and 7 give 线下培训班(4) and 网络培训班(7).
                            tvNotrain.setText("线下培训班(" + bean.getData().getTrainTrends() + ")");
                            tvTrain.setText("网络培训班(" + bean.getData().getTrainOnline() + ")");
                        }
                    });
        }else {

            // The userId entry is flattened by OtherUtils.appendStr into the form body, matching
            // the learn-count branch.
            Map<String,String> params = new HashMap<>();
            params.put("userId",BaseApplication.getInstance().getUser_2().getUserId());

            String s = OtherUtils.appendStr(params);

            new RetrofitClient().getApiService().postFormTrainCount("whj/mobile/Train/trainNum.html",s)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(getHostActivity()) {
                        @Override
                        public void onNext(Object o) {
                            handleTrainCount((CommenBean<TrainCountBean>) o);
                        }

                        public void handleTrainCount(CommenBean<TrainCountBean> bean) {
                            getHostActivity().showProgress(false);
                            super.onNext(bean);

                            Log.e("培训班数量", "11111111111");
                            if (bean == null || bean.getData() == null)
                                return;

                            trainCountLoaded = true;

                            tvNotrain.setText("线下培训班(" + bean.getData().getTrainTrends() + ")");
                            tvTrain.setText("网络培训班(" + bean.getData().getTrainOnline() + ")");
                        }
                    });
        }
    }

    @Override
    public void onEventMainThread(Intent intent) {
        super.onEventMainThread(intent);
        if (intent == null) return;

        String refresh = intent.getStringExtra("refresh");


        if (TextUtils.equals(refresh, "2")) {
            Log.e("异步刷新课程数量","11111111111");
            loadLearnCount();
        }
    }

    public void isUserVisible() {

        // The only forwarding method that checks for null; calling it before initView passes
        // silently.
        if(moreOnlineFragment != null) {
            moreOnlineFragment.isUserVisible();
        }

    }

    /**
     * Assumes initView has created the child fragments; without that, the first call here
     * dereferences null. After notifying both course pages it reloads the learn counts.
     */
    public void isParentNotVisible() {
        courseCenterFragment.isParentNotVisible();
        myCourseFragment.isParentNotVisible();
        loadLearnCount();
    }

    public void updateItemProgress(String canPlay, int position, float progress) {

        // A canPlay of "1" sends the progress to the my-courses page's onScrollChanged. Any other
        // value, null included, goes to the course center's onHeaderMoving.
        if (TextUtils.equals(canPlay, "1")) {
            myCourseFragment.onScrollChanged(position, progress);
        } else {
            courseCenterFragment.onHeaderMoving(position, progress);
        }

    }

    /**
     * Notifies the online interaction page, which must already exist, that its parent is no longer
     * visible.
     */
    public void refreshMoreOnline() {
        moreOnlineFragment.isParentNotVisible();
        refreshEmpty();
    }

    public void refreshUnderline() {
        underlineFragment.refresh();
    }

    /**
     * Reloads both pairs of tab counts, learn counts first, then train counts.
     */
    public void refreshAll() {
        refreshEmpty();
        loadLearnCount();
        loadTrainCount();
    }

    public void refreshLearnCount() {
        loadLearnCount();
    }

    public void refreshTrainCount() {
        // Logs a Refresh event through EventLogger before reloading the train counts.
        EventLogger.log("Refresh");
        loadTrainCount();
    }

    private void refreshEmpty() {

    }
}

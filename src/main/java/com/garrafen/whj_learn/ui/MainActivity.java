/*
 * Hosts the five main pages in a view pager and keeps the pager in step with a radio-button tab
 * bar. On start it also checks the server for a newer app version and reports the login to the
 * server. initData must run before initView, because initView adds the pages to the ArrayList that
 * initData creates. A page change checks the matching radio button, and a checked radio button
 * moves the pager, so either side can drive the other. Event-bus intents delivered on the main
 * thread show or hide the tab bar, finish the activity or ask single pages to refresh, and a
 * second back press within two seconds goes to the home screen.
 */
package com.garrafen.whj_learn.ui;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBaseFragment;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.listener.MyOnPageListener;
import com.garrafen.whj_learn.moudle.exam.NewExamFragment_new;
import com.garrafen.whj_learn.moudle.home.bean.AppVersion;
import com.garrafen.whj_learn.moudle.home.frgment.HomeFragment_new;
import com.garrafen.whj_learn.moudle.hudong.fragment.HudongFragment;
import com.garrafen.whj_learn.moudle.learn.new_learn.fragment.LearnFragment;
import com.garrafen.whj_learn.moudle.mine.fragment.MineFragment;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.garrafen.whj_learn.utils.PackageUtils;
import com.garrafen.whj_learn.view.CustomScrollViewPager;
import com.test.ByteEncoder;
import com.test.RetrofitClient;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.MessageDialog;
import com.test.EventLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

/**
 * Tab indices are fixed by initFragments: HomeFragment_new at 0, LearnFragment at 1,
 * NewExamFragment_new at 2, HudongFragment at 3 and MineFragment at 4. The radio buttons, the page
 * listener and switchTab all use these same indices.
 */
public class MainActivity extends CommenBaseActivity {

    private RadioGroup radioGroup;
    private CustomScrollViewPager viewPager;
    private RadioButton todoRadio;
    private RadioButton modelRadio;
    private RadioButton electrificationRadio;
    private RadioButton consultingRadio;
    private RadioButton mineRadio;
    private LearnFragment learnFragment;
    private NewExamFragment_new examFragment;

    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always shows the hint.
     */
    private long lastBackTime;
    /**
     * Index of the tab checked last. initData seeds it from the launching intent's "index" extra,
     * with a default of -1, and each newly checked tab button overwrites it.
     */
    private int currentIndex = -1;
    private HudongFragment hudongFragment;
    private MineFragment mineFragment;
    private HomeFragment_new homeFragment;
    /**
     * Pages in pager order. The list is created in initData and filled by initFragments.
     */
    private List<CommenBaseFragment> fragments;
    /**
     * Divider that is shown and hidden together with the tab bar by the "tig" event-bus intents.
     */
    private View lineView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        try {
            Log.e("hehe", URLEncoder.encode(String.valueOf("S5/6FSCzYdJtolTH3617DTaPyNaldaDsq6+igTPdSlo"), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        viewPager = findViewById(R.id.vp_Main);
        todoRadio = findViewById(R.id.rb_todo);
        modelRadio = findViewById(R.id.rb_model);
        electrificationRadio = findViewById(R.id.rb_electrification);
        consultingRadio = findViewById(R.id.rb_consulting);
        mineRadio = findViewById(R.id.rb_mine);
        radioGroup = findViewById(R.id.rg);
        lineView = findViewById(R.id.line_view);
        // Must run before the adapter is built, because the adapter receives the filled list.
        initFragments();
        MyPageFragmentAdapter myPageFragmentAdapter = new MyPageFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(myPageFragmentAdapter);
        // A limit of 5 with five pages means the pager keeps every page's fragment once it is
        // created, instead of dropping pages that are far from the current one.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setScrollable(false);
        // Pager-to-tab direction: when the page changes, the radio button with the same index is
        // checked. Checking a button that is already checked fires no change event, so this does
        // not loop back through bindTabButton.
        viewPager.addOnPageChangeListener(new MyOnPageListener() {
            @Override
            public void onPageChanged(int position) {
                // Positions outside 0..4 check nothing.
                switch (position) {
                    case 0:
                        todoRadio.setChecked(true);
                        break;
                    case 1:
                        modelRadio.setChecked(true);
                        break;
                    case 2:
                        electrificationRadio.setChecked(true);
                        break;
                    case 3:
                        consultingRadio.setChecked(true);
                        break;
                    case 4:
                        mineRadio.setChecked(true);
                        break;
                }
            }
        });
        // Tab-to-pager direction. These indices must match the order in which initFragments adds
        // the pages.
        bindTabButton(todoRadio, 0);
        bindTabButton(modelRadio, 1);
        bindTabButton(electrificationRadio, 2);
        bindTabButton(consultingRadio, 3);
        bindTabButton(mineRadio, 4);

        // Both requests start while the views are being built. Both onNext handlers call
        // showProgress(false), so whichever response arrives first hides the progress indicator
        // that checkAppVersion showed.
        checkAppVersion();
        reportLoginIntegral();

    }

    /**
     * Creates each page only while its field is still null, then appends all five in the fixed
     * order that defines the tab indices. Each call appends again, so a second call would list
     * every page twice.
     */
    private void initFragments() {
        if (homeFragment == null) {
            homeFragment = new HomeFragment_new();
        }
        if (examFragment == null) {
            examFragment = new NewExamFragment_new();
        }
        if (learnFragment == null) {
            learnFragment = new LearnFragment();
        }
        if (hudongFragment == null) {
            hudongFragment = new HudongFragment();
        }
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        // This order is the pager order, so learn sits at 1 (modelRadio) and exam sits at 2
        // (electrificationRadio).
        fragments.add(homeFragment);
        fragments.add(learnFragment);
        fragments.add(examFragment);
        fragments.add(hudongFragment);
        fragments.add(mineFragment);
    }

    /**
     * Links one radio button to one page. When the button becomes checked, the pager jumps to
     * tabIndex and currentIndex records it. Unchecking (b false) does nothing, because the
     * listener of the newly checked sibling makes the move.
     */
    private void bindTabButton(RadioButton button, final int tabIndex) {
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    viewPager.setCurrentItem(tabIndex);
                    currentIndex = tabIndex;
                }
            }
        });
    }

    /**
     * Selects a main tab by checking its radio button, which moves the pager through
     * bindTabButton. tabIndex is used only when fragmentIndex is 1, where it is passed to
     * learnFragment.selectTab. Values outside 0..3 do nothing, so the mine tab cannot be reached
     * this way. Example: switchTab(1, 2) checks modelRadio, the pager goes to page 1, then
     * learnFragment.selectTab(2) runs.
     */
    public void switchTab(int fragmentIndex, int tabIndex) {
        switch (fragmentIndex) {
            case 0:
                todoRadio.setChecked(true);
                break;
            case 1:
                modelRadio.setChecked(true);
                learnFragment.selectTab(tabIndex);
                break;
            case 2:
                electrificationRadio.setChecked(true);
                break;
            case 3:
                consultingRadio.setChecked(true);
                break;
        }
    }

    @Override
    public void initData() {
        // initFragments adds to this list without a null check.
        fragments = new ArrayList<>();
        currentIndex = getIntent().getIntExtra("index", -1);
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Asks the server for the latest apk version and offers an update when the server's version is
     * newer than the installed one. The endpoint depends on the night_theme preference. Unless it
     * equals "1", getAppVersion("apk") is called. When it equals "1", the same type=apk parameter
     * is posted as a form to a fixed path. Both branches handle the response the same way.
     */
    private void checkAppVersion() {
        // In this method the indicator is turned off only in onNext, because no onError or
        // onFailure is overridden here.
        showProgress(true);
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            RetrofitClient retrofitClient = new RetrofitClient();
            retrofitClient.getApiService().getAppVersion("apk")
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<AppVersion>>(this) {
                        @Override
                        public void onNext(CommenBean<AppVersion> appVersionCommenBean) {
                            showProgress(false);
                            super.onNext(appVersionCommenBean);
                            // Nothing is shown unless the state is exactly "success" and data is
                            // present.
                            if (appVersionCommenBean != null && TextUtils.equals("success", appVersionCommenBean.getState())) {
                                if (appVersionCommenBean.getData() != null) {
                                    String version = appVersionCommenBean.getData().getVersion();
                                    String currentVersion = PackageUtils.getVersion(MainActivity.this);
                                    // The update is offered only when the installed version is
                                    // known (non-empty) and compareVersion of the server version
                                    // against it returns exactly 1. Any other result leaves the
                                    // screen unchanged.
                                    if (!TextUtils.isEmpty(currentVersion) && PackageUtils.compareVersion(version, currentVersion) == 1) {
                                        //更新
                                        //弹出更新提示
                                        final MessageDialog dialog = new MessageDialog(MainActivity.this, false);
                                        dialog.setTitle("新版本");
                                        if (TextUtils.equals(appVersionCommenBean.getData().getIsForce(), "1")) {
                                            dialog.setCancelable(true);
                                        }
                                        dialog.setMessage("为了方便您的使用，请先更新最新版本");
                                        // The left button only dismisses the dialog. The right
                                        // button opens the server-supplied URL with ACTION_VIEW
                                        // and leaves the dialog showing.
                                        dialog.setButtonListener(new MessageDialog.ButtonListener() {
                                            @Override
                                            public void onLeftClick(MessageDialog dialogView) {
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onRightClick(MessageDialog dialogView) {
                                                //打开新版本下载地址
                                                Intent intent = new Intent();
                                                intent.setAction(Intent.ACTION_VIEW);
                                                intent.setData(Uri.parse(appVersionCommenBean.getData().getUrl()));
                                                startActivity(intent);
                                            }
                                        });
                                        dialog.show();
                                    }
                                }
                            }
                        }
                    });
        } else {
            // Form branch: OtherUtils.appendStr packs the type parameter into one string, which is
            // posted to the fixed selectAppVersion path.
            Map<String, String> map = new HashMap<>();
            map.put("type", "apk");
            String param = OtherUtils.appendStr(map);
            RetrofitClient retrofitClient = new RetrofitClient();
            retrofitClient.getApiService().postFormAppVersion("whj/mobile/AppVersion/selectAppVersion.html", param)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<AppVersion>>(this) {
                        @Override
                        public void onNext(CommenBean<AppVersion> appVersionCommenBean) {
                            showProgress(false);
                            super.onNext(appVersionCommenBean);
                            // Same checks as the first branch: a success state, present data, a
                            // non-empty installed version and a compareVersion result of 1.
                            if (appVersionCommenBean != null && TextUtils.equals("success", appVersionCommenBean.getState())) {
                                if (appVersionCommenBean.getData() != null) {
                                    String version = appVersionCommenBean.getData().getVersion();
                                    String currentVersion = PackageUtils.getVersion(MainActivity.this);
                                    if (!TextUtils.isEmpty(currentVersion) && PackageUtils.compareVersion(version, currentVersion) == 1) {
                                        //更新
                                        //弹出更新提示
                                        final MessageDialog dialog = new MessageDialog(MainActivity.this, false);
                                        dialog.setTitle("新版本");
                                        if (TextUtils.equals(appVersionCommenBean.getData().getIsForce(), "1")) {
                                            dialog.setCancelable(true);
                                        }
                                        dialog.setMessage("为了方便您的使用，请先更新最新版本");
                                        dialog.setButtonListener(new MessageDialog.ButtonListener() {
                                            @Override
                                            public void onLeftClick(MessageDialog dialogView) {
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onRightClick(MessageDialog dialogView) {
                                                //打开新版本下载地址
                                                Intent intent = new Intent();
                                                intent.setAction(Intent.ACTION_VIEW);
                                                intent.setData(Uri.parse(appVersionCommenBean.getData().getUrl()));
                                                startActivity(intent);
                                            }
                                        });
                                        dialog.show();
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Reports this login to the server and, on success, shows the server's message as a toast. The
     * id sent is the current user's name, turned into bytes with the platform default charset and
     * passed through ByteEncoder.encode. As in checkAppVersion, a night_theme value of "1" selects
     * a form post to a fixed path instead of the loginIntegral call.
     */
    private void reportLoginIntegral() {
        //上报登录积分
        String userId = new ByteEncoder().encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            RetrofitClient retrofitClient = new RetrofitClient();
            retrofitClient.getApiService().loginIntegral(userId)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<ResponseBody>>(this) {
                        @Override
                        public void onNext(CommenBean<ResponseBody> responseBodyCommenBean) {
                            // Hides the indicator even though this method never shows it; see the
                            // note in initView.
                            showProgress(false);
                            super.onNext(responseBodyCommenBean);
                            if (responseBodyCommenBean != null && TextUtils.equals(responseBodyCommenBean.getState(), "success")) {
                                //数据请求成功
                                Toast.makeText(MainActivity.this, responseBodyCommenBean.getMsg(), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        } else {
            // The form branch sends the same encoded id under the key username.
            Map<String, String> map = new HashMap<>();
            map.put("username", userId);
            String param = OtherUtils.appendStr(map);
            RetrofitClient retrofitClient = new RetrofitClient();
            retrofitClient.getApiService().postFormCommonAction("whj/mobile/integral/loginIntegral.html",param)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<ResponseBody>>(this) {
                        @Override
                        public void onNext(CommenBean<ResponseBody> responseBodyCommenBean) {
                            showProgress(false);
                            super.onNext(responseBodyCommenBean);
                            if (responseBodyCommenBean != null && TextUtils.equals(responseBodyCommenBean.getState(), "success")) {
                                //数据请求成功
                                Toast.makeText(MainActivity.this, responseBodyCommenBean.getMsg(), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        }
    }

    /**
     * Handles event-bus intents. The first matching extra in the else-if chain wins, so an intent
     * with several keys triggers only one action. Example: an intent with tig "1" and exit "01"
     * only hides the tab bar and does not finish the activity. tig is compared as an exact string
     * against "2", "1", "01" and "011", so "01" is not taken as "1".
     */
    @Override
    public void onEventMainThread(Intent intent) {
        super.onEventMainThread(intent);
        if (intent != null) {
            // The intent's data URI is logged before dispatch, whether or not any extra matches.
            EventLogger.log(intent.getData());
            if (TextUtils.equals(intent.getStringExtra("tig"), "2")) {
                // tig "2" shows the tab bar and its divider; tig "1" hides both.
                radioGroup.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(intent.getStringExtra("tig"), "1")) {
                radioGroup.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            } else if (TextUtils.equals(intent.getStringExtra("exit"), "01")) {
                // Closes the activity through the finish override below, so there is no exit
                // animation.
                this.finish();
            } else if (TextUtils.equals(intent.getStringExtra("refresh"), "1")) {
                //刷新课程列表
                homeFragment.isParentNotVisible();
                learnFragment.isParentNotVisible();
            } else if (TextUtils.equals(intent.getStringExtra("head"), "05")) {
                //刷新个人信息页
                mineFragment.isUserVisible();
            } else if (TextUtils.equals(intent.getStringExtra("tig"), "01")) {
                //重新获取新闻未读数
                homeFragment.refreshNewsCount();
            } else if (TextUtils.equals(intent.getStringExtra("tig"), "011")) {
                homeFragment.refreshNewsCount();
            } else if (TextUtils.equals(intent.getStringExtra("myprogress"), "1")) {
                //刷新学习分页进度
                String typeCourse = intent.getStringExtra("type_course");
                // The key is index_coursse exactly as spelled here. Missing extras fall back to a
                // null type, index 0 and progress 0.
                int indexCourse = intent.getIntExtra("index_coursse", 0);
                float totleProgress = intent.getFloatExtra("totleProgress", 0);
                learnFragment.updateItemProgress(typeCourse, indexCourse, totleProgress);
            } else if (TextUtils.equals(intent.getStringExtra("myprogress"), "2")) {
                learnFragment.isUserVisible();
            } else if (TextUtils.equals(intent.getStringExtra("online_join"), "06")) {
                learnFragment.refreshMoreOnline();
                homeFragment.isUserVisible();
            } else if (TextUtils.equals(intent.getStringExtra("online_join"), "08")) {
                learnFragment.refreshUnderline();
            } else if (TextUtils.equals(intent.getStringExtra("hudong"), "1")) {
                hudongFragment.isUserVisible();
            } else if (TextUtils.equals(intent.getStringExtra("count"), "01") || TextUtils.equals(intent.getStringExtra("count"), "02") || TextUtils.equals(intent.getStringExtra("count"), "03") || TextUtils.equals(intent.getStringExtra("count"), "04")) {
                //刷新学习数字
                learnFragment.refreshAll();
            } else if (TextUtils.equals(intent.getStringExtra("refresh_underline"), "1")) {
                homeFragment.refreshTrains();
            } else if (TextUtils.equals(intent.getStringExtra("refresh_count"), "1")) {
                learnFragment.refreshLearnCount();
            } else if (TextUtils.equals(intent.getStringExtra("refresh_count"), "2")) {
                learnFragment.refreshTrainCount();
            }
        }
    }

    /**
     * Suppresses the close animation on every finish, including the exit event above.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Consumes only the first back press (repeat count 0), which replaces the default finish with
     * exitByDoubleClick. Repeated back events and all other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            exitByDoubleClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 两秒内再次按返回键则回到桌面
    public void exitByDoubleClick() {
        // Example: a first press at t=10000 ms shows the hint and stores 10000. A press at 11500
        // is a gap of 1500, not over 2000, so it goes home. A press at 12500 instead is a gap of
        // 2500, so it shows the hint again and restarts the window.
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            Toast.makeText(MainActivity.this, "再点一次退出", Toast.LENGTH_SHORT)
                    .show();
            lastBackTime = System.currentTimeMillis();
        } else {
            // Going home starts the launcher rather than calling finish, so this activity is not
            // finished here.
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(home);
        }
    }
}

/*
 * Shows one online training class: a header with cover, title, type and day count, an enroll
 * button, and a two-page pager holding a catalogue fragment (MlFragment) and an introduction
 * fragment (JJFragment). initData reads the class id and type from the launching Intent.
 * clearDisposables then fetches the class detail, fills the header and both fragments, and calls
 * recordLearning, whose success calls queryGraduation. queryGraduation reads the graduation status
 * and, through routeGraduation, either opens an exam dialog, whose result comes back through
 * onActivityResult and queries again, or goes to manual application via applyGraduation. Each
 * request has two variants, picked by a preference value or by OtherUtils.isSafe: a typed API call
 * with positional arguments, or a form post of OtherUtils.appendStr parameters to a fixed path.
 */
package com.garrafen.whj_learn.moudle.home.activity;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBaseFragment;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.listener.MyOnPageListener;
import com.garrafen.whj_learn.moudle.exam.MineExamWebViewActivity;
import com.garrafen.whj_learn.moudle.home.bean.InteractClassBean;
import com.garrafen.whj_learn.moudle.home.bean.InteractGraduationBean;
import com.garrafen.whj_learn.moudle.home.frgment.JJFragment;
import com.garrafen.whj_learn.moudle.home.frgment.MlFragment;
import com.garrafen.whj_learn.ui.MyPageFragmentAdapter;
import com.garrafen.whj_learn.utils.GlideUtils;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.garrafen.whj_learn.utils.ToastUtil;
import com.garrafen.whj_learn.view.CustomScrollViewPager;
import com.test.ByteEncoder;
import com.test.RetrofitClient;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.ExamDialog;
import com.test.ManualApplyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

public class OnlineTrainDeatilActivity extends CommenBaseActivity {

    @BindView(R.id.ig_new_cover)
    ImageView igNewCover;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_new_sys)
    TextView tvNewSys;
    @BindView(R.id.tv_new_hourse)
    TextView tvNewHourse;
    @BindView(R.id.v_btn_join)
    View vBtnJoin;
    @BindView(R.id.tv_btn_join)
    TextView tvBtnJoin;
    /**
     * Toolbar right button; initView hides it and nothing here shows it again.
     */
    @BindView(R.id.tb_right_btn)
    TextView tb_right_btn;

    /**
     * Swiping is turned off in initView, so only the two tab taps change the page.
     */
    private CustomScrollViewPager viewPager;
    private TextView mlTab, jjTab;
    private ImageView mlIndicator, jjIndicator;

    private MlFragment mlFragment;
    private JJFragment jjFragment;
    /**
     * The list order fixes the page indexes: 0 is mlFragment and 1 is jjFragment. The tab click
     * listeners and onPageChanged both depend on this order.
     */
    private List<CommenBaseFragment> fragments = new ArrayList<>();

    /**
     * Taken from the Intent extra "id" and sent with the detail and enroll requests; it is null if
     * the extra is absent.
     */
    private String classId;
    /**
     * Null until the first detail response with a class entity arrives. recordLearning,
     * queryGraduation, applyGraduation, routeGraduation and the exam dialog all dereference it, so
     * they may only run after it is set.
     */
    private InteractClassBean classBean;

    /**
     * False until the first onResume. That first resume skips a reload because initView has
     * already started one; every later resume refetches the detail.
     */
    private boolean resumed;

    /**
     * Both dialogs are built lazily on first use and then reused, so each listener is attached
     * only once.
     */
    private ManualApplyDialog manualDialog;
    private ExamDialog examDialog;
    /**
     * "1" hides the enroll button and is passed to mlFragment.setData. It is overwritten by the
     * Intent extra, which may be null; TextUtils.equals treats null as unequal. A successful
     * enrollment sets it to "1".
     */
    private String classType = "";
    /**
     * Holds the last non-null list from the detail response, so a successful enrollment can pass
     * it to mlFragment again without a new request.
     */
    private List<InteractClassBean.ListBean> listItems = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_online_train_deatil_new;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView() {
        setTitleText("培训班");
        viewPager = (CustomScrollViewPager) findViewById(R.id.nsvp);
        mlTab = (TextView) findViewById(R.id.tv_ml);
        jjTab = (TextView) findViewById(R.id.tv_jj);
        mlIndicator = (ImageView) findViewById(R.id.iv_line1);
        jjIndicator = (ImageView) findViewById(R.id.iv_line2);
        tb_right_btn.setVisibility(View.GONE);
        mlTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });

        jjTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        // Initial tab styling matches case 0 of onPageChanged, because the pager starts on page 0.
        mlTab.setTextColor(Color.parseColor("#388CE7"));
        jjTab.setTextColor(Color.parseColor("#4B5973"));
        mlIndicator.setVisibility(View.VISIBLE);
        jjIndicator.setVisibility(View.INVISIBLE);
        mlFragment = new MlFragment();
        jjFragment = new JJFragment();
        fragments.add(mlFragment);
        fragments.add(jjFragment);
        MyPageFragmentAdapter adapter = new MyPageFragmentAdapter(getSupportFragmentManager(), fragments);
        //给ViewPager设置适配器
        viewPager.setAdapter(adapter);
        // With scrolling off, swipes cannot change pages, so only the tab clicks above call
        // setCurrentItem.
        viewPager.setScrollable(false);
        viewPager.addOnPageChangeListener(new MyOnPageListener() {

            @Override
            public void onPageChanged(int position) {
                // Only positions 0 and 1 exist; any other value leaves the styling unchanged.
                switch (position) {
                    case 0:
                        mlTab.setTextColor(Color.parseColor("#388CE7"));
                        jjTab.setTextColor(Color.parseColor("#4B5973"));
                        mlIndicator.setVisibility(View.VISIBLE);
                        jjIndicator.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        mlTab.setTextColor(Color.parseColor("#4B5973"));
                        jjTab.setTextColor(Color.parseColor("#388CE7"));
                        mlIndicator.setVisibility(View.INVISIBLE);
                        jjIndicator.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // Starts the first class detail load; onResume skips its first call so this request is not
        // duplicated.
        clearDisposables();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on return to the screen, for example after enrolling elsewhere or finishing an
        // exam, so the header and catalogue reflect the current state.
        if (resumed) {
            clearDisposables();
        }
        resumed = true;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        classId = intent.getStringExtra("id");
        classType = intent.getStringExtra("type");
        Log.e("培训课程类型 ", "；类型" + classType);
    }

    @Override
    public void initListener() {
        // Only the text button starts enrollment; vBtnJoin has no listener here.
        tvBtnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enrollClass();
            }
        });
    }

    /**
     * Posts a learning/graduation record for the current user and class. On a "success" state it
     * calls queryGraduation(false, true): no toast if the class is already completed, and the
     * manual dialog is used when no exam is needed. Progress is hidden only in onNext.
     */
    private void recordLearning() {
        showProgress(true);
        // A preference value of "1" selects the form post; any other value, including null, uses
        // the typed call.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(OnlineTrainDeatilActivity.this).getNight_theme())) {
            new RetrofitClient().getApiService().getClassGraduation(BaseApplication.getInstance().getUser_2().getUserId(), classBean.getClassOnlineEntity().getId())
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<ResponseBody>>(OnlineTrainDeatilActivity.this) {

                        @Override
                        public void onNext(CommenBean<ResponseBody> bean) {
                            showProgress(false);
                            super.onNext(bean);
                            if (bean != null && TextUtils.equals("success", bean.getState())) {
                                queryGraduation(false, true);
                            }
                        }
                    });
        } else {
            Map<String,String> map = new HashMap<>();
            map.put("userid", BaseApplication.getInstance().getUser_2().getUserId());
            map.put("classId", classBean.getClassOnlineEntity().getId());

            // HashMap gives no fixed key order, so appendStr receives the entries in an arbitrary
            // order.
            String params = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormGraduationSubmit("whj/mobile/TrainGraduation/classgra.html",params)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<ResponseBody>>(OnlineTrainDeatilActivity.this) {

                        @Override
                        public void onNext(CommenBean<ResponseBody> bean) {
                            showProgress(false);
                            super.onNext(bean);
                            if (bean != null && TextUtils.equals("success", bean.getState())) {
                                queryGraduation(false, true);
                            }
                        }
                    });
        }
    }

    /**
     * Loads the class detail for classId and fills the screen. It is called from initView and from
     * every resume after the first. On a usable response it stores classBean and ends by calling
     * recordLearning.
     */
    public void clearDisposables() {

        showProgress(true);
        // When isSafe is false, the typed call is used and the cover is decoded into a Bitmap by
        // OtherUtils.loadBase64Pic. Otherwise the form post is used and Glide loads the cover
        // directly.
        if (!OtherUtils.isSafe(OnlineTrainDeatilActivity.this)) {
            new RetrofitClient().getApiService().getLearnActivityList(BaseApplication.getInstance().getUser_2().getUserId(), classId)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<InteractClassBean>>(OnlineTrainDeatilActivity.this) {
                        @Override
                        public void onNext(CommenBean<InteractClassBean> bean) {
                            showProgress(false);
                            super.onNext(bean);
                            // If the response, its data or the class entity is missing, the header
                            // is left as it was, classBean keeps its old value, and recordLearning
                            // is not called.
                            if (bean == null || bean.getData() == null || bean.getData().getClassOnlineEntity() == null) {
                                Log.i("mlTest", "6数据源size为:" + listItems.size());
                                mlFragment.isUserVisible();
                            } else {
                                // An enrolled class (type "1") hides the enroll button; every
                                // other type, including null, shows it.
                                tvBtnJoin.setVisibility(TextUtils.equals("1", classType) ? View.GONE : View.VISIBLE);
                                Bitmap bmp = OtherUtils.loadBase64Pic(bean.getData().getClassOnlineEntity().getCoverUrl());
                                // If decoding yields no bitmap, the default image is shown
                                // instead.
                                if (bmp == null) {
                                    igNewCover.setImageResource(R.mipmap.img_default);
                                } else {
                                    igNewCover.setImageBitmap(bmp);
                                }
                                // This must be assigned before recordLearning runs below, because
                                // the whole graduation chain reads the class entity from it.
                                classBean = bean.getData();
                                tvTitle.setText(Html.fromHtml(bean.getData().getClassOnlineEntity().getClassname()));
                                tvNewSys.setText(bean.getData().getClassOnlineEntity().getClasstype());
                                // Day count is shown with a unit suffix, e.g. 5 becomes "5 天".
                                tvNewHourse.setText(bean.getData().getClassOnlineEntity().getDaycount() + " 天");
                                jjFragment.setContent(bean.getData().getClassOnlineEntity().getClassinfo());
                                // A non-null list replaces listItems and is handed to the
                                // catalogue together with the current classType. A null list keeps
                                // the previous listItems and only calls isUserVisible.
                                if (bean.getData().getList() != null) {
                                    listItems = bean.getData().getList();
                                    Log.i("mlTest", "4数据源size为:" + listItems.size());
                                    mlFragment.isParentNotVisible();
                                    mlFragment.setData(bean.getData().getList(), classType);
                                } else {
                                    Log.i("mlTest", "5数据源size为:" + listItems.size());
                                    mlFragment.isUserVisible();
                                }
                                recordLearning();
                            }
                        }
                    });
        } else {
            Map<String,String> map = new HashMap<>();
            map.put("userId", BaseApplication.getInstance().getUser_2().getUserId());
            map.put("classId", classId);

            String params = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormInteractClassInfo("whj/mobile/TrainOnline/selectLearnactivityList.html",params)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<InteractClassBean>>(OnlineTrainDeatilActivity.this) {
                        @Override
                        public void onNext(CommenBean<InteractClassBean> bean) {
                            showProgress(false);
                            super.onNext(bean);
                            if (bean == null || bean.getData() == null || bean.getData().getClassOnlineEntity() == null) {
                                Log.i("mlTest", "3数据源size为:" + listItems.size());
                                mlFragment.isUserVisible();
                            } else {
                                tvBtnJoin.setVisibility(TextUtils.equals("1", classType) ? View.GONE : View.VISIBLE);
                                // The form-post branch treats the cover as something Glide can
                                // load, instead of decoding it into a bitmap locally.
                                GlideUtils.loadRidus2(OnlineTrainDeatilActivity.this, bean.getData().getClassOnlineEntity().getCoverUrl(), igNewCover);
                                classBean = bean.getData();
                                tvTitle.setText(Html.fromHtml(bean.getData().getClassOnlineEntity().getClassname()));
                                tvNewSys.setText(bean.getData().getClassOnlineEntity().getClasstype());
                                tvNewHourse.setText(bean.getData().getClassOnlineEntity().getDaycount() + " 天");
                                jjFragment.setContent(bean.getData().getClassOnlineEntity().getClassinfo());
                                if (bean.getData().getList() != null) {
                                    listItems = bean.getData().getList();
                                    Log.i("mlTest", "1数据源size为:" + listItems.size());
                                    mlFragment.isParentNotVisible();
                                    mlFragment.setData(bean.getData().getList(), classType);
                                } else {
                                    Log.i("mlTest", "2数据源size为:" + listItems.size());
                                    mlFragment.isUserVisible();
                                }
                                recordLearning();
                            }
                        }
                    });
        }
    }


    /**
     * Enrolls the current user in classId. The user name is turned into bytes with the platform
     * default charset and encoded by ByteEncoder before sending. Unlike the graduation calls, this
     * reads only classId and never reads classBean.
     */
    private void enrollClass() {
        showProgress(true);
        String userName = BaseApplication.getInstance().getUser_2().getUserName();
        userName = new ByteEncoder().encode(userName.getBytes());
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(OnlineTrainDeatilActivity.this).getNight_theme())) {
            new RetrofitClient().getApiService().enrollTrainUser(classId, BaseApplication.getInstance().getUser_2().getUserId(), userName)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<ResponseBody>>(OnlineTrainDeatilActivity.this) {

                        @Override
                        public void onNext(CommenBean<ResponseBody> bean) {
                            showProgress(false);
                            super.onNext(bean);
                            // Only a "success" state changes the screen; any other state just
                            // hides the progress indicator.
                            if (bean != null && bean.getState() != null) {
                                if (TextUtils.equals("success", bean.getState())) {
                                    Toast.makeText(OnlineTrainDeatilActivity.this, "培训班报名成功", Toast.LENGTH_SHORT).show();
                                    tvBtnJoin.setVisibility(View.GONE);
                                    // Marks the class as enrolled locally: the button is hidden
                                    // and the cached list is refreshed in the catalogue with the
                                    // new type, without a refetch.
                                    classType = "1";
                                    mlFragment.setData(listItems, classType);
                                    Intent intent = new Intent();
                                    // Other EventBus subscribers receive this Intent with extra
                                    // online_join "06". This activity's own handler only defers to
                                    // the base class.
                                    intent.putExtra("online_join", "06");
                                    EventBus.getDefault().post(intent);
                                }
                            }
                        }
                    });
        } else {
            Map<String,String> map = new HashMap<>();
            map.put("classId", classId);
            map.put("userId", BaseApplication.getInstance().getUser_2().getUserId());
            map.put("username", userName);

            String params = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormEnrollStatus("whj/mobile/trainEnroll/enroll.html",params)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<ResponseBody>>(OnlineTrainDeatilActivity.this) {

                        @Override
                        public void onNext(CommenBean<ResponseBody> bean) {
                            showProgress(false);
                            super.onNext(bean);
                            if (bean != null && bean.getState() != null) {
                                if (TextUtils.equals("success", bean.getState())) {
                                    Toast.makeText(OnlineTrainDeatilActivity.this, "培训班报名成功", Toast.LENGTH_SHORT).show();
                                    tvBtnJoin.setVisibility(View.GONE);
                                    classType = "1";
                                    mlFragment.setData(listItems, classType);
                                    Intent intent = new Intent();
                                    intent.putExtra("online_join", "06");
                                    EventBus.getDefault().post(intent);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onEventMainThread(Intent intent) {
        super.onEventMainThread(intent);
    }

    /**
     * Reads the graduation status of the loaded class. It sends the completion mode as a string
     * (e.g. mode 2 becomes "2"). It never shows progress itself; it only hides it in onNext.
     * showToast controls the "already completed" message, and useManual is passed to
     * routeGraduation.
     */
    private void queryGraduation(boolean showToast, boolean useManual) {
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(OnlineTrainDeatilActivity.this).getNight_theme())) {
            new RetrofitClient().getApiService().getGraduationMain(classBean.getClassOnlineEntity().getId(), BaseApplication.getInstance().getUser_2().getUserId(), "classPage", "" + classBean.getClassOnlineEntity().getCompletionMode(), "")
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<InteractGraduationBean>>(OnlineTrainDeatilActivity.this) {

                        @Override
                        public void onNext(CommenBean<InteractGraduationBean> bean) {
                            showProgress(false);
                            super.onNext(bean);
                            if (bean != null && bean.getData() != null) {
                                // Only lere008 equal to "0" continues to routeGraduation. Any
                                // other value, null included, is treated as already completed.
                                if (!TextUtils.equals("0", bean.getData().getLere008())) {
                                    if (showToast)
                                        ToastUtil.show(OnlineTrainDeatilActivity.this, "该课程已结业");
                                } else {
                                    routeGraduation(bean.getData().getExamresult(), useManual);
                                }
                            }
                        }
                    });
        } else {
            // Same parameters as the typed call, sent under form keys; lere008 is sent as an empty
            // string in both variants.
            Map<String,String> map = new HashMap<>();
            map.put("leac001", classBean.getClassOnlineEntity().getId());
            map.put("userId", BaseApplication.getInstance().getUser_2().getUserId());
            map.put("pageName", "classPage");
            map.put("leac018", "" + classBean.getClassOnlineEntity().getCompletionMode());
            map.put("lere008", "");

            String params = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormGraduationInfo("whj/mobile/TrainGraduation/graduationMain.html", params)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<InteractGraduationBean>>(OnlineTrainDeatilActivity.this) {

                        @Override
                        public void onNext(CommenBean<InteractGraduationBean> bean) {
                            showProgress(false);
                            super.onNext(bean);
                            if (bean != null && bean.getData() != null) {
                                if (!TextUtils.equals("0", bean.getData().getLere008())) {
                                    if (showToast)
                                        ToastUtil.show(OnlineTrainDeatilActivity.this, "该课程已结业");
                                } else {
                                    routeGraduation(bean.getData().getExamresult(), useManual);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Submits a manual graduation application for the loaded class with isClass "0". Success and
     * failure both toast the server's message and differ only in the state check.
     */
    private void applyGraduation() {
        showProgress(true);
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(OnlineTrainDeatilActivity.this).getNight_theme())) {
            new RetrofitClient().getApiService().getClassManualApplicationGraduation(classBean.getClassOnlineEntity().getId(), BaseApplication.getInstance().getUser_2().getUserId(), "classPage", String.valueOf(classBean.getClassOnlineEntity().getCompletionMode()), "0")
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<ResponseBody>>(OnlineTrainDeatilActivity.this) {

                        @Override
                        public void onNext(CommenBean<ResponseBody> bean) {
                            showProgress(false);
                            super.onNext(bean);
                            if (bean != null && TextUtils.equals("success", bean.getState())) {
                                Toast.makeText(OnlineTrainDeatilActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(OnlineTrainDeatilActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            Map<String,String> map = new HashMap<>();
            map.put("leac001", classBean.getClassOnlineEntity().getId());
            map.put("userId", BaseApplication.getInstance().getUser_2().getUserId());
            map.put("pageName", "classPage");
            map.put("leac018", String.valueOf(classBean.getClassOnlineEntity().getCompletionMode()));
            map.put("isClass", "0");

            String params = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormGraduationAction("whj/mobile/TrainGraduation/classManualApplicationGraduation.html",params)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<ResponseBody>>(OnlineTrainDeatilActivity.this) {

                        @Override
                        public void onNext(CommenBean<ResponseBody> bean) {
                            showProgress(false);
                            super.onNext(bean);
                            if (bean != null && TextUtils.equals("success", bean.getState())) {
                                Toast.makeText(OnlineTrainDeatilActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(OnlineTrainDeatilActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /**
     * A nonzero completion mode with examresult not "2" requires the exam dialog first. For
     * example, mode 1 with "1" opens the exam dialog, while mode 1 with "2", or mode 0 with any
     * result, goes to the manual dialog if useManual is set and otherwise applies directly.
     */
    private void routeGraduation(String examresult, boolean useManual) {
        //培训班试考+手动回调

        if (classBean.getClassOnlineEntity().getCompletionMode() != 0 && !TextUtils.equals(examresult, "2")) {
            showExamDialog();
        } else {
            if (useManual) {
                showManualDialog();
            } else {
                applyGraduation();
            }
        }
    }

    /**
     * Confirming the dialog calls applyGraduation; the same instance and listener are reused on
     * later calls.
     */
    private void showManualDialog() {
        if (manualDialog == null) {
            manualDialog = new ManualApplyDialog(OnlineTrainDeatilActivity.this);
            manualDialog.setOnDealClickListener(new ManualApplyDialog.ManualDealListener() {
                @Override
                public void onDeal() {
                    applyGraduation();
                }
            });
            manualDialog.show();
        } else {
            manualDialog.show();
        }
    }

    /**
     * Confirming opens MineExamWebViewActivity for this class. The class id is read from classBean
     * at click time, not when the dialog is created. Request code 1200 is the one onActivityResult
     * checks for.
     */
    private void showExamDialog() {
        //先试考 1200
        if (examDialog == null) {
            examDialog = new ExamDialog(OnlineTrainDeatilActivity.this);
            examDialog.setOnDealClickListener(new ExamDialog.ExamDealListener() {
                @Override
                public void onDeal() {
                    Intent intent = new Intent(OnlineTrainDeatilActivity.this, MineExamWebViewActivity.class);
                    intent.putExtra("leac001", classBean.getClassOnlineEntity().getId());
                    intent.putExtra("pageName", "classPage");
                    intent.putExtra("index", "001");
                    startActivityForResult(intent, 1200);
                }
            });
            examDialog.show();
        } else {
            examDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancel, queries the graduation status again without the
        // toast and with the manual dialog path.
        if (requestCode == 1200) {//考试onResult 回调
            queryGraduation(false, true);
        }
    }
}

/*
 * Shows one course: it loads the course and its item list, plays video items in the embedded
 * player, and opens every other item in a web viewer. It also records study progress and drives
 * the course-selection and graduation flow. initView wires the tabs and player, opens a socket,
 * starts a five-second reporting timer and calls loadCourseDetail, whose success callback fills
 * courseItems, the fragments and the first item. Shared state such as courseItems,
 * currentItemIndex, studyParams, lcwr005, lcwr002 and the socket is read by the player callbacks,
 * onProgress, the once-per-second StudyTimerHandler and the EventBus handler. Reaching a course's
 * completion threshold pauses playback for a dialog whose buttons lead to
 * saveProgress/playNextItem or to clearDisposables, checkGraduation and handleGraduationState.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.activity;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBaseFragment;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.listener.MyOnPageListener;
import com.garrafen.whj_learn.moudle.exam.MineExamWebViewActivity;
import com.garrafen.whj_learn.moudle.home.bean.InteractGraduationBean;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.ResCourseDetailData;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.ResultBean;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.SParams;
import com.garrafen.whj_learn.moudle.learn.new_learn.fragment.JJFragment;
import com.garrafen.whj_learn.moudle.learn.new_learn.fragment.LearnWebViewFragment;
import com.garrafen.whj_learn.moudle.learn.new_learn.fragment.MlFragment;
import com.garrafen.whj_learn.moudle.learn.new_learn.fragment.XQFragment;
import com.garrafen.whj_learn.moudle.learn.new_learn.utils.ExpTimer;
import com.garrafen.whj_learn.moudle.learn.new_learn.videoplayer.SampleControlVideo;
import com.garrafen.whj_learn.ui.MyPageFragmentAdapter;
import com.garrafen.whj_learn.utils.LogUtil;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.garrafen.whj_learn.utils.ToastUtil;
import com.garrafen.whj_learn.view.CustomScrollViewPager;
import com.test.ByteEncoder;
import com.test.RetrofitClient;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.ExamDialog;
import com.test.LearnCompDialog;
import com.test.ManualApplyDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import com.test.BookInfo;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

/**
 * Course detail screen: three tabs (Ml, JJ and XQ fragments), a video player and a socket used to
 * report study progress. The player calls onProgress on this activity because it implements
 * VideoProgressListener. Most server calls come in two forms chosen by the night_theme preference.
 * When it equals "1", the "ByPath" variant posts a parameter string built by OtherUtils.appendStr
 * to a fixed path. Otherwise the typed API method is called. loadCourseDetail chooses its form by
 * OtherUtils.isSafe(this) instead.
 */
public class CourseDeatilActivity_new extends CommenBaseActivity implements GSYVideoProgressListener {
    private static final String TAG = CourseDeatilActivity_new.class.getSimpleName();
    private TextView joinButton;
    private View joinButtonLayout;

    private SampleControlVideo videoPlayer;

    private View playButton;
    private ImageView coverImage;
    private OrientationUtils orientationHelper;

    /**
     * Gates playback and item clicks. loadCourseDetail sets it to true when courseType is "1" or
     * "3", or when SEO006 is "0"; otherwise it stays false until selectCourse succeeds. While
     * false, setupPlayer skips all player setup and only loads the cover image.
     */
    private boolean isJoined;
    /**
     * Repeating one-second handler behind the periodic progress save. startPopTimer creates it
     * lazily, and onDestroy clears its queue and nulls it so the chain stops.
     */
    private StudyTimerHandler timerHandler;
    /**
     * Time of the last periodic save or of the last (re)start of the save clock. StudyTimerHandler
     * saves only once the time since this mark reaches the course's videoTime interval, and
     * showPopupDialog and startPopTimer reset it.
     */
    private long lastTickMillis;
    /**
     * Becomes true when the handler first runs and false in stopPopTimer. startPopTimer only posts
     * a new first message while it is false, so repeated play clicks do not start extra chains
     * once ticking has begun.
     */
    private boolean isTicking;
    private TextView rightButton;

    private TextView tvMl;
    private TextView tvJj;
    private TextView tvXq;

    private ImageView tabLine1;
    private ImageView tabLine2;
    private ImageView tabLine3;

    private CustomScrollViewPager viewPager;

    private MlFragment mlFragment;
    private JJFragment jjFragment;
    private XQFragment xqFragment;

    private List<CommenBaseFragment> fragments = new ArrayList<>();
    /**
     * Index of the item most recently opened in the web viewer. Progress events posted back from
     * the viewer update courseItems at this index, which is separate from currentItemIndex, the
     * index used for video.
     */
    private int playingIndex = 0;

    private TextView titleView2;
    private TextView collectView;
    private TextView courseNumView;
    private TextView courseTimeView;
    /**
     * Holds this activity's own copy of the server's item list, cleared and refilled on each
     * successful load. MlFragment is given this same list, and the progress values written here
     * are pushed to it through updateProgress.
     */
    private List<ResCourseDetailData.CourseinfoBean> courseItems = new ArrayList<>();
    /**
     * Index into courseItems of the video item being played. onProgress, showPopupDialog and
     * playNextItem all read courseItems at this index, so it must stay below courseItems.size()
     * while the player reports.
     */
    private int currentItemIndex = 0;

    /**
     * The popup, tip and exam dialogs are each built on first use and then reused, so their
     * listeners are registered once.
     */
    private LearnCompDialog popupDialog;

    private ManualApplyDialog tipDialog;
    private ExamDialog examDialog;
    /**
     * Socket.io client for progress events. connectSocketUrl replaces it, while connectSocket and
     * onProgress are the only places that connect it.
     */
    private Socket socket;
    /**
     * onProgress sets this to the player's 0–100 progress, or to 100.0 within the last second of
     * the video. The five-second timer task and item switches send it as timeTotal.
     */
    private double totalPlayedTime = 0;
    private long videoStartTime = 0;
    /**
     * Replaced on load by the server's videoTime. It is passed unchanged to the web viewer
     * fragment as savedelaytime.
     */
    private long saveDelayTime = 60l;
    /**
     * Set only by a successful load. selectCourse, playNextItem, checkGraduation, the dialogs and
     * StudyTimerHandler all dereference it, so they rely on a load having finished first.
     */
    private ResCourseDetailData courseDetail;
    private BookInfo bookInfo;
    /**
     * Payload for every socket emit, rebuilt whenever a video item is set up. Web items leave it
     * unchanged, and it stays null until a video item exists, which silences the timer task and
     * onProgress emits.
     */
    private SParams studyParams;
    private String activityId;
    /**
     * The intent's "from" extra. applyManualGraduation sends isClass "1" only when it equals
     * "class".
     */
    private String sourceFrom;
    private String courseType;
    /**
     * The intent's "index" extra, default 0. It is only echoed back in the EventBus event that
     * leaveCourse posts.
     */
    private int courseIndex;
    float seekOffset = 0;
    /**
     * Overall weighted percent computed by leaveCourse and posted as totleProgress.
     */
    float totalProgress = 0;
    private String currId;
    private String username;
    private String encodedUserName;
    private String learnType;
    /**
     * Threshold compared against the 0–100 progress in onProgress. After loading it holds the
     * server percent, or 95.0 when the server sends 0.
     */
    private double completePercent = 0.95;

    /**
     * Runs on the Timer's own thread every five seconds while a video is playing. It reports the
     * larger of the furthest position reached and the current position, so a seek backwards does
     * not lower the reported time. Duration is whole seconds by integer division, for example
     * 125400 ms gives 125.
     */
    TimerTask progressTask = new TimerTask() {
        @Override
        public void run() {
            if (studyParams != null && videoPlayer != null && videoPlayer.isInPlayingState()) {
                float currentSeconds = Math.max(maxPlayedSeconds, videoPlayer.getCurrentPositionWhenPlaying() / 1000f);
                studyParams.setCurrentTime(String.valueOf(currentSeconds));
                studyParams.setDuration("" + (videoPlayer.getDuration()/1000));
                studyParams.setTimeTotal(String.valueOf(totalPlayedTime));
                //发送socket
                emitSocketEvent("moblie-study-sum-android",studyParams);
            }
        }
    };

    /**
     * Cancelled in onDestroy; a cancelled java.util.Timer cannot take new schedules, so this
     * activity schedules progressTask only once.
     */
    private Timer progressTimer = new Timer();
    /**
     * Furthest playback position in seconds for the current video. setupPlayer seeds it from the
     * saved resume point, and onAutoComplete raises it to the full duration; elsewhere Math.max
     * keeps reports from falling below it.
     */
    private float maxPlayedSeconds = 0;

    /**
     * Socket address used by initView and item switches. The server-supplied address replaces it
     * only when useDefaultSocket is false.
     */
    private String socketUrl = "http://course-server.example:8089/";
    /**
     * While true, every data.getSocket() branch is skipped and socketUrl keeps its initial value.
     */
    private boolean useDefaultSocket = true;
    /**
     * lcwr005 holds the current item's Cour001 and lcwr002 the course's Leac001. They are sent by
     * saveLearningProgress, saveProgress and clearDisposables, and passed to the web viewer
     * fragment.
     */
    private String lcwr005 = "";
    private String lcwr002 = "";

    @Override
    public int getLayoutId() {
        return R.layout.learn_activity_deatil_new1;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Builds the whole screen: tab buttons, the three fragments in a non-swipeable pager, player
     * flags and callbacks, the socket and the five-second timer. It calls loadCourseDetail last,
     * so every view and listener exists before the response can arrive.
     */
    @Override
    public void initView() {
        setTitleText("课程详情");
        rightButton = findViewById(R.id.tb_right_btn);
        viewPager = findViewById(R.id.nsvp);
        tvMl = findViewById(R.id.tv_ml);
        tvJj = findViewById(R.id.tv_jj);
        tvXq = findViewById(R.id.tv_xq);

        tabLine1 = findViewById(R.id.iv_line1);
        tabLine2 = findViewById(R.id.iv_line2);
        tabLine3 = findViewById(R.id.iv_line3);

        titleView2 = findViewById(R.id.tv_title);
        collectView = findViewById(R.id.tv_collection);
        courseNumView = findViewById(R.id.tv_course_num);
        courseTimeView = findViewById(R.id.tv_course_time);

        joinButton = findViewById(R.id.tv_btn_join);
        joinButtonLayout = findViewById(R.id.v_btn_join);
        videoPlayer = findViewById(R.id.video_view);
        orientationHelper = new OrientationUtils(CourseDeatilActivity_new.this, videoPlayer);
        playButton = findViewById(R.id.playBtn);
        coverImage = findViewById(R.id.coverImg);
        // Encoded once here and reused by the viewer URLs built in the posted-form branch and in
        // playNextItem; the other paths encode the name again at call time.
        encodedUserName = new ByteEncoder().encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());
        // Back in the title bar takes the same route as the hardware back key. saveProgress(true)
        // runs leaveCourse after the save request either succeeds or fails.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveProgress(true);
            }
        });

        tvMl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });

        tvJj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });

        tvXq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(2);
            }
        });

        // Styles the first tab as selected up front, because the page listener only runs on a page
        // change and would otherwise leave every tab unstyled at start.
        tvMl.setTextColor(Color.parseColor("#388CE7"));
        tvJj.setTextColor(Color.parseColor("#4B5973"));
        tvXq.setTextColor(Color.parseColor("#4B5973"));
        tabLine1.setVisibility(View.VISIBLE);
        tabLine2.setVisibility(View.INVISIBLE);
        tabLine3.setVisibility(View.INVISIBLE);

        mlFragment = new MlFragment();
        jjFragment = new JJFragment();
        xqFragment = new XQFragment();
        fragments.add(mlFragment);
        fragments.add(jjFragment);
        fragments.add(xqFragment);
        // The adapter gets the same fragment instances that loadCourseDetail later fills through
        // mlFragment, jjFragment and xqFragment.
        MyPageFragmentAdapter pageFragmentAdapter = new MyPageFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pageFragmentAdapter);
        // With swiping disabled, pages change only through the three tab text views. An offscreen
        // limit of 3 keeps all three fragments alive, so data pushed to a hidden fragment is not
        // lost.
        viewPager.setScrollable(false);
        viewPager.setOffscreenPageLimit(3);

        viewPager.addOnPageChangeListener(new MyOnPageListener() {
            @Override
            public void onPageChanged(int position) {
                switch (position) {
                    case 0:
                        tvMl.setTextColor(Color.parseColor("#388CE7"));
                        tvJj.setTextColor(Color.parseColor("#4B5973"));
                        tvXq.setTextColor(Color.parseColor("#4B5973"));
                        tabLine1.setVisibility(View.VISIBLE);
                        tabLine2.setVisibility(View.INVISIBLE);
                        tabLine3.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        tvMl.setTextColor(Color.parseColor("#4B5973"));
                        tvJj.setTextColor(Color.parseColor("#388CE7"));
                        tvXq.setTextColor(Color.parseColor("#4B5973"));
                        tabLine1.setVisibility(View.INVISIBLE);
                        tabLine2.setVisibility(View.VISIBLE);
                        tabLine3.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        tvMl.setTextColor(Color.parseColor("#4B5973"));
                        tvJj.setTextColor(Color.parseColor("#4B5973"));
                        tvXq.setTextColor(Color.parseColor("#388CE7"));
                        tabLine1.setVisibility(View.INVISIBLE);
                        tabLine2.setVisibility(View.INVISIBLE);
                        tabLine3.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // Fullscreen is locked to landscape, touch gestures for seeking, volume and brightness are
        // off in both modes, and a seek ratio of 1 maps drags one to one.
        videoPlayer.setLockLand(true);
        videoPlayer.setThumbPlay(false);
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setIsTouchWigetFull(false);
        videoPlayer.setNeedLockFull(true);
        videoPlayer.setIfCurrentIsFullscreen(false);
        videoPlayer.setSeekRatio(1f);
        //全屏时需要手动点击旋转按钮
        videoPlayer.setRotateViewAuto(false);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setKeepScreenOn(true);

        //使用默认的socket地址
        connectSocketUrl(socketUrl);
        // 每 5 秒把播放进度发给 socket（moblie-study-sum-android）
        progressTimer.schedule(progressTask, 5000, 5000);

        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                Log.e(TAG,"onAutoComplete:onStartPrepared ");
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                Log.e(TAG,"onAutoComplete:onPrepared ");
            }

            // A start-icon tap before the course is selected only shows a toast. Otherwise it
            // reveals the player, connects the socket and starts ExpTimer, whose elapsed value the
            // stop, pause and completion paths upload.
            @Override
            public void onClickStartIcon(String url, Object... objects) {
                if (isJoined) {

                    videoPlayer.setVisibility(View.VISIBLE);
                    coverImage.setVisibility(View.GONE);
                    // Starting from the start icon keeps the item last set up in the player.
                    Log.e("tmp", "onClickStartIcon");
                    connectSocket();
                    ExpTimer.start();
                    Log.e("190", "onClickStartIcon >> mSocket.connected() = " + socket.connected());
                } else {
                    Toast.makeText(CourseDeatilActivity_new.this, "请先选课", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                Log.e(TAG,"onClickStartError");
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                // Stopping ends the ExpTimer interval and uploads its value; a later resume starts
                // a new interval.
                Log.e(TAG,"onClickStop");
                uploadStudyTime(ExpTimer.stop());
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
                uploadStudyTime(ExpTimer.stop());
                Log.e(TAG,"onClickStopFullscreen");
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                //点击继续
                Log.e(TAG,"onClickResume:" + "onClickResume ");
                ExpTimer.start();
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
                //全屏下继续
                Log.e(TAG,"onClickResumeFullscreen:" + "onClickResumeFullscreen ");
                ExpTimer.start();
            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {
                Log.e(TAG,"onClickSeekbar");
            }
            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {
                Log.e(TAG,"onClickSeekbarFullscreen");
            }
            // Completion counts the whole video as watched. It sets maxPlayedSeconds to the full
            // length, emits a status event with timeTotal "100", marks the list row 100, saves the
            // position, and uploads the ExpTimer interval.
            @Override
            public void onAutoComplete(String url, Object... objects) {
                Log.e(TAG,"onAutoComplete");
                maxPlayedSeconds = videoPlayer.getDuration() / 1000f;
                if (studyParams != null) {
                    //设置播放时间
                    String playTime = String.valueOf(videoPlayer.getDuration() / 1000f);
                    studyParams.setCurrentTime(playTime);
                    studyParams.setDuration(playTime);
                    // Here timeTotal carries the percent "100", matching onProgress, which sends
                    // the rounded percent in the same field.
                    studyParams.setTimeTotal("100");
                    //发送socket事件
                    emitSocketEvent("moblie-video-study-status-android", studyParams);
                }
                Log.e("tmp", "onAutoComplete");
                mlFragment.isParentNotVisible().updateProgress(100.0, currentItemIndex);
                // Both arguments are the full length in seconds, for example "600.0" and "600.0"
                // for a 600000 ms video.
                saveLearningProgress(String.valueOf(maxPlayedSeconds), String.valueOf(maxPlayedSeconds));
                mlFragment.isParentNotVisible().notifyDataSetChanged();
                //自动完成后，直接上传学时
                uploadStudyTime(ExpTimer.stop());
            }
            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                Log.e(TAG,"onEnterFullscreen:" + "onEnterFullscreen ");
            }
            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                Log.e(TAG,"onQuitFullscreen:" + "onQuitFullscreen ");
            }
            @Override
            public void onQuitSmallWidget(String url, Object... objects) {
            }
            @Override
            public void onEnterSmallWidget(String s, Object... objects) {
            }
            @Override
            public void onTouchScreenSeekVolume(String s, Object... objects) {
            }
            @Override
            public void onTouchScreenSeekPosition(String s, Object... objects) {
            }
            @Override
            public void onTouchScreenSeekLight(String s, Object... objects) {
            }
            // Thumbnail start follows the same path as the start icon but does not check isJoined.
            @Override
            public void onClickStartThumb(String url, Object... objects) {
                Log.e(TAG,"onClickStartThumb:" + "onClickStartThumb ");
                coverImage.setVisibility(View.GONE);
                connectSocket();
                ExpTimer.start();
            }
            @Override
            public void onClickBlank(String s, Object... objects) {
            }
            @Override
            public void onClickBlankFullscreen(String s, Object... objects) {
            }
        });
        // Makes the player call onProgress on this activity.
        videoPlayer.setGSYVideoProgressListener(this);

        // Asks for graduation state with showMessage true, so an already-graduated course shows a
        // toast. loadCourseDetail hides this button on a successful load.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkGraduation(true, false);
            }
        });
        loadCourseDetail();
    }

    /**
     * Reads the launch extras. currId and learnType feed loadCourseDetail, "type" drives join
     * state and graduation, and "from" and "index" feed applyManualGraduation and leaveCourse;
     * username, currId and learnType are read again directly.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            currId = intent.getStringExtra("currId");
            learnType = intent.getStringExtra("learnType");
            courseType = intent.getStringExtra("type");
            courseIndex = intent.getIntExtra("index", 0);
            sourceFrom = intent.getStringExtra("from");
        }
        username = getIntent().getStringExtra("username");
        currId = getIntent().getStringExtra("currId");
        learnType = getIntent().getStringExtra("learnType");
    }

    @Override
    public void initListener() {
        String title = collectView.getText().toString().trim();
        collectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (courseItems != null) {
                    TextUtils.equals("收藏", title);
                }
            }
        });
    }

    /**
     * Pauses the video and refreshes studyParams with the current position, so the next emit
     * carries where playback stopped. It then uploads the ExpTimer interval, so time is reported
     * every time the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
        if (currentItemIndex < courseItems.size()) {
            courseItems.get(currentItemIndex).isPlayFinish();
            if (studyParams != null) {
                float currentSeconds = Math.max(maxPlayedSeconds, videoPlayer.getCurrentPositionWhenPlaying() / 1000f);
                studyParams.setCurrentTime(String.valueOf(currentSeconds));
                // Duration here is fractional seconds (125400 ms gives 125.4), unlike the integer
                // seconds in the timer task.
                studyParams.setDuration("" + (videoPlayer.getDuration() / 1000f));
                studyParams.setTimeTotal(String.valueOf(totalPlayedTime));
            }
        }
        //最后及时的更新一下服务端的信息
        uploadStudyTime(ExpTimer.stop());
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads course detail and applies it: threshold, save interval, join state, first item,
     * item-click handling, header texts, fragment data and, for fully counted courses, an
     * automatic graduation check. Both branches apply the same data, but only the posted-form
     * branch recreates the socket right after loading.
     */
    private void loadCourseDetail() {
        showProgress(true);
        ByteEncoder encoder = new ByteEncoder();
        String userId = BaseApplication.getInstance().getUser_2().getUserId();
        String userName = BaseApplication.getInstance().getUser_2().getUserName();
        // The encoded name goes to the server and into viewer URLs, while the raw userName is kept
        // for BookInfo and selectCourse, which encodes it itself.
        String tmpUsername = encoder.encode(userName.getBytes());
        if (!OtherUtils.isSafe(this)) {
            new RetrofitClient()
                    .getApiService()
                    .getLearnListDetail(tmpUsername, currId, learnType, "1")
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        // The observer receives Object, so onNext casts the result and passes it
                        // to the typed handler.
                        @Override
                        public void onNext(Object o) {
                            onSuccess((ResCourseDetailData) o);
                        }
                        public void onSuccess(ResCourseDetailData data) {
                            showProgress(false);
                            super.onNext(data);
                            if (data != null && TextUtils.equals(data.getState(), "success")) {
                                //请求接口中的完成百分比
                                completePercent = data.getPercent();
                                if (data.getPercent() == 0) {
                                    completePercent = 95.0;
                                } else {
                                    completePercent = data.getPercent();
                                }

                                // StudyTimerHandler treats this value as minutes, so 2 means a
                                // periodic save every 120000 ms.
                                saveDelayTime = data.getVideoTime();
                                courseDetail = data;
                                // Types "1" and "3" count as selected without checking the server
                                // flag, and every other type uses SEO006.
                                if (TextUtils.equals(courseType, "1") || TextUtils.equals(courseType, "3")) {
                                    isJoined = true;
                                    joinButton.setVisibility(View.GONE);
                                    joinButtonLayout.setVisibility(View.GONE);
                                } else {
                                    //判断选课状态，0已选课 1未选课
                                    if (TextUtils.equals("0", data.getCurinfoDetail().getSEO006())) {
                                        isJoined = true;
                                        joinButton.setVisibility(View.GONE);
                                        joinButtonLayout.setVisibility(View.GONE);
                                    } else {
                                        isJoined = false;
                                        joinButton.setVisibility(View.VISIBLE);
                                        joinButtonLayout.setVisibility(View.VISIBLE);
                                    }
                                }

                                rightButton.setVisibility(View.GONE);

                                if (!useDefaultSocket) {
                                    socketUrl = data.getSocket();
                                }

                                List<ResCourseDetailData.CourseinfoBean> courseInfoList = data.getCourseinfo();
                                if (courseInfoList != null && courseInfoList.size() > 0) {
                                    ResCourseDetailData.CourseinfoBean courseInfoBean1 = courseInfoList.get(0);
                                    // Resume point in seconds is Cour005 × progress / 100, for
                                    // example 600 × 42.5 / 100 = 255. A stored 100 restarts at 0,
                                    // so finished videos replay from the start.
                                    double recorderProgress = courseInfoBean1.getProgress();
                                    float currentReocrderSeconds = 0;
                                    if (recorderProgress != 100) {
                                        currentReocrderSeconds = (float) ((Float.valueOf(courseInfoBean1.getCour005()) * courseInfoBean1.getProgress()) / 100.0);
                                    }
                                    courseInfoBean1.setCurrtime(currentReocrderSeconds);
                                    String tmp = "";
                                    // Empty or missing download base leaves the placeholder
                                    // replaced by an empty string.
                                    if(!TextUtils.isEmpty(data.getDownFileUrl()))
                                        tmp = data.getDownFileUrl();
                                    String picBase64;
                                    // The cover is Leac009 with both placeholders replaced, and a
                                    // missing course info or Leac009 gives an empty cover string.
                                    if (data.getCurinfo() == null || data.getCurinfo().getLeac009() == null)
                                        picBase64 = "";
                                    else
                                        picBase64 = data.getCurinfo().getLeac009().replace("#{webServicePath}", "http://course-server.example:8089/").replace("#{ftpServicePath}", tmp);
                                    activityId = courseInfoBean1.getLecw002();
                                    lcwr005 = courseInfoBean1.getCour001();
                                    lcwr002 = data.getCurinfoDetail().getLeac001();
                                    //1代表视频,其他代表web资源
                                    if ("1".equals(courseInfoBean1.getCour003())) {
                                        playButton.setVisibility(View.VISIBLE);
                                        // Lecw009 sets both forward-seeking and dragging, and
                                        // setupPlayer applies it again through setCandrag.
                                        videoPlayer.setAllowForward(courseInfoBean1.getLecw009());
                                        videoPlayer.setCandrag(courseInfoBean1.getLecw009());
                                        bookInfo = new BookInfo(courseInfoBean1.getCour001() + "", data.getCurinfoDetail().getLeac001() + "", userName + "", "play", "");
                                        studyParams = new SParams(courseInfoBean1.getCour001() + "", data.getCurinfoDetail().getLeac001() + "",
                                                PreferenceUtils.getInstance(CourseDeatilActivity_new.this).getUserId() + "", "", courseInfoBean1.getSfm() + "");
                                        // The URL is the read base plus Cour006 without an
                                        // extension; setupPlayer appends ".m3u8".
                                        setupPlayer(0, courseInfoBean1.getLecw009(), data.getReadMp4FileUrl() + courseInfoBean1.getCour006(), courseInfoBean1.getCour003(), false, picBase64, courseInfoBean1.getCurrtime());
                                    } else {
                                        setupPlayer(0, "0", "", courseInfoBean1.getCour003(), false, picBase64, -1);
                                    }

                                    // Passes the raw user name; selectCourse encodes it itself
                                    // before calling the server.
                                    joinButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            selectCourse(userName, data.getCurinfo().getLeac001());
                                        }
                                    });

                                    if (mlFragment != null) {
                                        String finalPicBase = picBase64;
                                        // Item taps only work after selection. Before switching,
                                        // the outgoing video's position is written into
                                        // studyParams and a fresh, unconnected socket replaces the
                                        // old one.
                                        mlFragment.setOnItemClickListener(new MlFragment.CourseItemClickListener() {
                                            @Override
                                            public void onItemClick(int position, ResCourseDetailData.CourseinfoBean item, View view, int viewId) {
                                                //判断是否选课成功
                                                if (isJoined) {
                                                    try {
                                                        if (studyParams != null) {
                                                            float currentSeconds = Math.max(maxPlayedSeconds, videoPlayer.getCurrentPositionWhenPlaying() / 1000f);
                                                            studyParams.setCurrentTime(String.valueOf(currentSeconds));
                                                            studyParams.setDuration("" + (videoPlayer.getDuration() / 1000f));
                                                            studyParams.setTimeTotal(String.valueOf(totalPlayedTime));
                                                            if (!useDefaultSocket) {
                                                                socketUrl = data.getSocket();
                                                            }

                                                            connectSocketUrl(socketUrl);
                                                        }

                                                        //更新课程编号
                                                        lcwr005 = item.getCour001();
                                                        lcwr002 = data.getCurinfoDetail().getLeac001();
                                                        // Non-video items record playingIndex for progress
                                                        // events coming back from the viewer. They drop the
                                                        // socket, hide the player and open the web viewer
                                                        // instead of playing.
                                                        if (!"1".equals(item.getCour003())) {
                                                            playingIndex = position;
                                                            disconnectSocket();
                                                            setupPlayer(position, "0", "http://course-server.example:8089/" + item.getCour006(), item.getCour003(), false, finalPicBase, -1);
                                                            Bundle bundle = new Bundle();
                                                            // Only "?" and "=" in the nested file URL are
                                                            // escaped, to %3F and %3D, so the viewer's own query
                                                            // keeps its shape, for example "a.pdf?v=2" becomes
                                                            // "a.pdf%3Fv%3D2". The other values are URL-encoded,
                                                            // with null giving an empty string.
                                                            String tmp = data.getDownFileUrl() + item.getCour006();
                                                            bundle.putString("url", "file:///android_asset/whjweb/js/web/viewer.html" +
                                                                    "?file=" + tmp.replace("?", "%3F").replace("=", "%3D") +
                                                                    "&courseid=" + (item.getCour001() == null ? "" : URLEncoder.encode(item.getCour001())) +
                                                                    "&activityId=" + (item.getLecw002() == null ? "" : URLEncoder.encode(item.getLecw002())) +
                                                                    "&socket=" + socketUrl +
                                                                    "&course=" + (item.getLecw005() == null ? "" : URLEncoder.encode(item.getLecw005())) +
                                                                    "&totalTime=" + (item.getSfm() == null ? "" : URLEncoder.encode(item.getSfm())) +
                                                                    "&title=" + (item.getCour002() == null ? "" : URLEncoder.encode(item.getCour002())) +
                                                                    "&currId=" + URLEncoder.encode(currId) +
                                                                    "&username=" + URLEncoder.encode(tmpUsername) +
                                                                    "&userid=" + URLEncoder.encode(userId)

                                                            );
                                                            // The viewer fragment gets the item's saved percent,
                                                            // total length, the completion threshold and the
                                                            // save interval, so it can follow the same rules as
                                                            // the video path.
                                                            bundle.putString("title", "" + item.getLecw003());
                                                            bundle.putDouble("progress", item.getProgress());
                                                            bundle.putLong("totaltime", item.getCour005());
                                                            bundle.putDouble("percent", completePercent);
                                                            bundle.putString("lcwr005", lcwr005);
                                                            bundle.putString("lcwr002", lcwr002);
                                                            bundle.putLong("savedelaytime", saveDelayTime);
                                                            ContainerActivity.startFragment(CourseDeatilActivity_new.this, LearnWebViewFragment.class, bundle);
                                                        } else {
                                                            // ExpTimer starts at selection, so the interval
                                                            // covers the newly chosen video from the moment it
                                                            // is picked.
                                                            ExpTimer.start();
                                                            videoPlayer.setAllowForward(item.getLecw009());
                                                            videoPlayer.setCandrag(item.getLecw009());
                                                            float currntime = 0;
                                                            if (item.getProgress() != 100) {
                                                                currntime = (float) ((Float.valueOf(item.getCour005()) * item.getProgress()) / 100.0);
                                                            }
                                                            Log.i("进度计算", "设置当前时间为" + currntime);
                                                            item.setCurrtime(currntime);
                                                            // currentItemIndex must change before setupPlayer
                                                            // starts playback, because onProgress and
                                                            // showPopupDialog read courseItems at this index.
                                                            currentItemIndex = position;
                                                            studyParams = new SParams(item.getCour001() + "", data.getCurinfoDetail().getLeac001() + "", PreferenceUtils.getInstance(CourseDeatilActivity_new.this).getUserId() + "", "", item.getSfm() + "");
                                                            setupPlayer(position, item.getLecw009(), data.getReadMp4FileUrl() + item.getCour006(), item.getCour003(), true, finalPicBase, item.getCurrtime());
                                                        }

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    Toast.makeText(CourseDeatilActivity_new.this, "请先选课", Toast.LENGTH_SHORT).show();
                                                }

                                            }
                                        });
                                    }

                                    titleView2.setText(Html.fromHtml(data.getCurinfo().getLeac004()));
                                    // LERE015 is parsed as an integer, with 0 shown as not
                                    // collected and anything else as collected. A non-numeric
                                    // value makes Integer.valueOf throw out of this callback.
                                    if (Integer.valueOf(data.getCurinfoDetail().getLERE015()) == 0) {
                                        collectView.setText("收藏");
                                    } else {
                                        collectView.setText("已收藏");
                                    }

                                    if (TextUtils.isEmpty(data.getCurinfo().getLeac005n())) {
                                        courseNumView.setVisibility(View.GONE);
                                    } else {
                                        courseNumView.setVisibility(View.VISIBLE);
                                        courseNumView.setText("类型：" + data.getCurinfo().getLeac005n());
                                    }

                                    if (TextUtils.isEmpty(data.getCurinfo().getLeac029())) {
                                        courseTimeView.setVisibility(View.GONE);
                                    } else {
                                        courseTimeView.setVisibility(View.VISIBLE);
                                        courseTimeView.setText("学时：" + data.getCurinfo().getLeac029() + "学时");
                                    }
                                    // The list is replaced before it is handed to MlFragment, so
                                    // the fragment and onProgress index the same items.
                                    courseItems.clear();
                                    courseItems.addAll(data.getCourseinfo());
                                    mlFragment.showCourseList(courseItems);
                                    xqFragment.bindCourseDetail(data,courseType);
                                    jjFragment.setCourseInfo(data.getCurinfo());
                                }
                                //课件列表不为空且没有lcwr010为0的课件时为true
                                boolean gradual = false;
                                // For example, items with Lcwr010 "1", "1", "1" make it true, and
                                // any "0" makes it false. An empty or null list also gives false.
                                if (data.getCourseinfo() != null && data.getCourseinfo().size() > 0) {
                                    gradual = true;
                                    for (ResCourseDetailData.CourseinfoBean courseInfo : data.getCourseinfo()) {
                                        if (TextUtils.equals(courseInfo.getLcwr010(), "0")) {
                                            gradual = false;
                                            break;
                                        }
                                    }
                                }
                                // Only a course that counts fully and whose LERE008 is 0 checks
                                // graduation on load, with applyExam true so it may apply directly
                                // without a prompt.
                                if (gradual) {
                                    if (data.getCurinfoDetail().getLERE008() == 0) {
                                        //判断是否结业，如果未结业，则检查是否已通过考试
                                        checkGraduation(false, true);
                                    }
                                }
                            }
                        }
                    });
        }
        else{
            // Same request as the typed call, sent as a parameter string built from these four
            // keys.
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("username", tmpUsername);
            stringMap.put("currId", currId);
            stringMap.put("learnType", learnType);
            stringMap.put("flg", "1");
            String param = OtherUtils.appendStr(stringMap);
            new RetrofitClient()
                    .getApiService()
                    .postFormCourseDetail("whj/mobile/learn/learnListDetail.html", param)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((ResCourseDetailData) o);
                        }
                        public void onSuccess(ResCourseDetailData data) {
                            showProgress(false);
                            super.onNext(data);
                            if (data != null && TextUtils.equals(data.getState(), "success")) {
                                // Stored first, so later handlers that read courseDetail see this
                                // response.
                                courseDetail = data;
                                //请求接口中的完成百分比
                                completePercent = data.getPercent();
                                if (data.getPercent() == 0) {
                                    completePercent = 95.0;
                                } else {
                                    completePercent = data.getPercent();
                                }

                                saveDelayTime = data.getVideoTime();
                                if (TextUtils.equals(courseType, "1") || TextUtils.equals(courseType, "3")) {
                                    isJoined = true;
                                    joinButton.setVisibility(View.GONE);
                                    joinButtonLayout.setVisibility(View.GONE);
                                } else {
                                    //判断选课状态，0已选课 1未选课
                                    if (TextUtils.equals("0", data.getCurinfoDetail().getSEO006())) {
                                        isJoined = true;
                                        joinButton.setVisibility(View.GONE);
                                        joinButtonLayout.setVisibility(View.GONE);
                                    } else {
                                        isJoined = false;
                                        joinButton.setVisibility(View.VISIBLE);
                                        joinButtonLayout.setVisibility(View.VISIBLE);
                                    }
                                }

                                rightButton.setVisibility(View.GONE);

                                if (!useDefaultSocket) {
                                    socketUrl = data.getSocket();
                                }

                                //连接socket
                                connectSocketUrl(socketUrl);
                                List<ResCourseDetailData.CourseinfoBean> courseInfoList = data.getCourseinfo();
                                if (courseInfoList != null && courseInfoList.size() > 0) {

                                    ResCourseDetailData.CourseinfoBean courseInfoBean1 = courseInfoList.get(0);
                                    double recorderProgress = courseInfoBean1.getProgress();
                                    float currentReocrderSeconds = 0;
                                    if (recorderProgress != 100) {
                                        currentReocrderSeconds = (float) ((Float.valueOf(courseInfoBean1.getCour005()) * courseInfoBean1.getProgress()) / 100.0);
                                    }
                                    courseInfoBean1.setCurrtime(currentReocrderSeconds);
                                    String picBase64;
                                    // A non-null DownFileUrl is required, but ReadFileUrl is what
                                    // replaces the placeholder.
                                    if (data.getCurinfo() != null && data.getCurinfo().getLeac009() != null && data.getDownFileUrl() != null)
                                        picBase64 = data.getCurinfo().getLeac009().replace("#{webServicePath}", "http://course-server.example:8089/").replace("#{ftpServicePath}", data.getReadFileUrl());
                                    else
                                        picBase64 = "";
                                    activityId = courseInfoBean1.getLecw002();

                                    lcwr005 = courseInfoBean1.getCour001();
                                    lcwr002 = data.getCurinfoDetail().getLeac001();
                                    //1代表视频,其他代表web资源
                                    if ("1".equals(courseInfoBean1.getCour003())) {
                                        playButton.setVisibility(View.VISIBLE);
                                        videoPlayer.setAllowForward(courseInfoBean1.getLecw009());
                                        videoPlayer.setCandrag(courseInfoBean1.getLecw009());
                                        bookInfo = new BookInfo(courseInfoBean1.getCour001() + "", data.getCurinfoDetail().getLeac001() + "", userName + "", "play", "");
                                        studyParams = new SParams(courseInfoBean1.getCour001() + "", data.getCurinfoDetail().getLeac001() + "", PreferenceUtils.getInstance(CourseDeatilActivity_new.this).getUserId() + "", "", courseInfoBean1.getSfm() + "");
                                        setupPlayer(0, courseInfoBean1.getLecw009(), data.getReadMp4FileUrl() + courseInfoBean1.getCour006(), courseInfoBean1.getCour003(), false, picBase64, courseInfoBean1.getCurrtime());
                                    } else {
                                        setupPlayer(0, "0", "", courseInfoBean1.getCour003(), false, picBase64, -1);
                                    }

                                    joinButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            selectCourse(userName, data.getCurinfo().getLeac001());
                                        }
                                    });

                                    String finalPicBase = picBase64;
                                    // Same switching rules as the typed branch. This handler
                                    // reuses the current socketUrl without reading the server
                                    // address, and its viewer URL also carries cutime and the name
                                    // encoded in initView.
                                    mlFragment.setOnItemClickListener(new MlFragment.CourseItemClickListener() {
                                        @Override
                                        public void onItemClick(int position, ResCourseDetailData.CourseinfoBean item, View view, int viewId) {
                                            //判断是否选课成功
                                            if (isJoined) {
                                                try {
                                                    if (studyParams != null) {
                                                        float currentSeconds = Math.max(maxPlayedSeconds, videoPlayer.getCurrentPositionWhenPlaying() / 1000f);
                                                        studyParams.setCurrentTime(String.valueOf(currentSeconds));
                                                        studyParams.setDuration("" + (videoPlayer.getDuration() / 1000f));
                                                        studyParams.setTimeTotal(String.valueOf(totalPlayedTime));
                                                        connectSocketUrl(socketUrl);
                                                    }

                                                    //更新课程编号
                                                    lcwr005 = item.getCour001();
                                                    lcwr002 = data.getCurinfoDetail().getLeac001();
                                                    if ("1".equals(item.getCour003())) {
                                                        ExpTimer.start();

                                                        videoPlayer.setAllowForward(item.getLecw009());
                                                        videoPlayer.setCandrag(item.getLecw009());
                                                        currentItemIndex = position;
                                                        float currntime = 0;
                                                        if (item.getProgress() != 100) {
                                                            // For example, Cour005 600 and progress 42.5 give
                                                            // 600 × 0.425 = 255 seconds, and a finished item
                                                            // restarts at 0.
                                                            currntime = (float) (Float.valueOf(item.getCour005()) * (item.getProgress() / 100.0));
                                                        }
                                                        Log.i("进度计算", "2设置当前时间为" + currntime);
                                                        item.setCurrtime(currntime);
                                                        studyParams = new SParams(item.getCour001() + "", data.getCurinfoDetail().getLeac001() + "", PreferenceUtils.getInstance(CourseDeatilActivity_new.this).getUserId() + "", "", item.getSfm() + "");
                                                        setupPlayer(position, item.getLecw009(), data.getReadMp4FileUrl() + item.getCour006(), item.getCour003(), true, finalPicBase, item.getCurrtime());
                                                    } else {
                                                        playingIndex = position;
                                                        disconnectSocket();
                                                        setupPlayer(position, "0", "http://course-server.example:8089/" + item.getCour006(), item.getCour003(), false, finalPicBase, -1);
                                                        Bundle bundle = new Bundle();
                                                        String tmp = data.getDownFileUrl() + item.getCour006();
                                                        String id1 = BaseApplication.getInstance().getUser_2().getUserId();
                                                        new ByteEncoder();
                                                        bundle.putString("url", "file:///android_asset/whjweb/js/web/viewer.html" +
                                                                "?file=" + tmp.replace("?", "%3F").replace("=", "%3D") +
                                                                "&courseid=" + (item.getCour001() == null ? "" : URLEncoder.encode(item.getCour001())) +
                                                                "&activityId=" + (item.getLecw002() == null ? "" : URLEncoder.encode(item.getLecw002())) +
                                                                "&socket=" + socketUrl +
                                                                "&course=" + (item.getLecw005() == null ? "" : URLEncoder.encode(item.getLecw005())) +
                                                                "&totalTime=" + (item.getSfm() == null ? "" : URLEncoder.encode(item.getSfm())) +
                                                                "&cutime=" + (item.getCour005() * item.getProgress() / 100.0) +
                                                                "&currId=" + URLEncoder.encode(currId) +
                                                                "&username=" + URLEncoder.encode(encodedUserName) +
                                                                "&userid=" + URLEncoder.encode(id1) +
                                                                "&title=" + (item.getCour002() == null ? "" : URLEncoder.encode(item.getCour002()))


                                                        );
                                                        bundle.putString("title", "" + item.getLecw003());
                                                        bundle.putDouble("progress", item.getProgress());
                                                        bundle.putLong("totaltime", item.getCour005());
                                                        bundle.putString("lcwr005", lcwr005);
                                                        bundle.putString("lcwr002", lcwr002);
                                                        bundle.putDouble("percent", completePercent);
                                                        bundle.putLong("savedelaytime", saveDelayTime);
                                                        ContainerActivity.startFragment(CourseDeatilActivity_new.this, LearnWebViewFragment.class, bundle);
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                Toast.makeText(CourseDeatilActivity_new.this, "请先选课", Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    });

                                    titleView2.setText(Html.fromHtml(data.getCurinfo().getLeac004()));
                                    if (Integer.valueOf(data.getCurinfoDetail().getLERE015()) == 0) {
                                        collectView.setText("收藏");
                                    } else {
                                        collectView.setText("已收藏");
                                    }

                                    if (TextUtils.isEmpty(data.getCurinfo().getLeac005n())) {
                                        courseNumView.setVisibility(View.GONE);
                                    } else {
                                        courseNumView.setVisibility(View.VISIBLE);
                                        courseNumView.setText("类型：" + data.getCurinfo().getLeac005n());
                                    }

                                    if (TextUtils.isEmpty(data.getCurinfo().getLeac029())) {
                                        courseTimeView.setVisibility(View.GONE);
                                    } else {
                                        courseTimeView.setVisibility(View.VISIBLE);
                                        courseTimeView.setText("学时：" + data.getCurinfo().getLeac029() + "学时");
                                    }
                                    courseItems.clear();
                                    courseItems.addAll(data.getCourseinfo());
                                    mlFragment.showCourseList(courseItems);
                                    xqFragment.bindCourseDetail(data,courseType);
                                    jjFragment.setCourseInfo(data.getCurinfo());
                                } else {
                                    // With no items the previous courseItems are kept, and the
                                    // list fragment is only queried for visibility.
                                    Log.i("dataTest", "数据源size为:" + (data.getCourseinfo() == null ? 0 : data.getCourseinfo().size()));
                                    mlFragment.isUserVisible();
                                }

                                //课件列表不为空且没有lcwr010为0的课件时为true
                                boolean gradual = false;
                                if (data.getCourseinfo() != null && data.getCourseinfo().size() > 0) {
                                    gradual = true;
                                    for (ResCourseDetailData.CourseinfoBean courseInfo : data.getCourseinfo()) {
                                        if (TextUtils.equals(courseInfo.getLcwr010(), "0")) {
                                            gradual = false;
                                            break;
                                        }
                                    }
                                }
                                if (gradual) {
                                    if (data.getCurinfoDetail().getLERE008() == 0) {
                                        //判断是否结业，如果未结业，则检查是否已通过考试
                                        checkGraduation(false, true);
                                    }
                                }
                            }
                        }
                    });
        }
    }


    /**
     * Prepares the player or the cover for one item. Selected video items get the HLS source,
     * fullscreen handlers, resume seek and, when autoStart is set, immediate playback with the
     * periodic save running. Selected non-video items hide the player and stop the periodic save.
     * Unselected courses fall straight through to loading the cover.
     */
    public void setupPlayer(int index, String candrag, String mp4FileName, String courseType, boolean autoStart, String picBase64, float position) {
        Log.i("进度计算", "当前视频播放位置为position:" + position);
        if (isJoined) {
            if ("1".equals(courseType)) {
                coverImage.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.VISIBLE);
                // For example, a base plus "abc" becomes "abc.m3u8".
                String finalMp4 = mp4FileName + ".m3u8";
                videoPlayer.setCandrag(candrag);
                videoPlayer.setUp(finalMp4, true, "视频播放");
                videoPlayer.getTitleTextView().setVisibility(View.GONE);
                videoPlayer.getBackButton().setVisibility(View.GONE);
                // Fullscreen first rotates through OrientationUtils when the screen type is not 0,
                // then opens window fullscreen with the action bar and status bar flags the player
                // takes.
                videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (orientationHelper.getScreenType() != 0) {
                            orientationHelper.resolveByClick();
                        }


                        videoPlayer.startWindowFullscreen(CourseDeatilActivity_new.this, false, true);
                    }
                });
                // Leaving fullscreen rotates back only when the screen type is 0, mirroring the
                // entry condition.
                videoPlayer.setBackFromFullScreenListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (orientationHelper.getScreenType() == 0) {
                            orientationHelper.resolveByClick();
                        }
                        GSYVideoManager.backFromWindowFull(CourseDeatilActivity_new.this);
                    }
                });

                //如果上次看过该视频，则接着上次的地方播放
                maxPlayedSeconds = position;
                // Positions are seconds, so 255.0 seeks to 255000 ms. Zero or the -1 passed for
                // non-video items means no seek.
                if (position > 0) {
                    videoPlayer.setSeekOnStart((long) (position * 1000));
                }

                // Autostart hides the overlay, starts playing and starts the periodic save;
                // without it, the play button below does the same on tap.
                if (autoStart) {
                    playButton.setVisibility(View.GONE);
                    coverImage.setVisibility(View.GONE);
                    videoPlayer.startPlayLogic();
                    startPopTimer();
                }

                // The listener is registered again on each call, replacing the previous one.
                playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        playButton.setVisibility(View.GONE);
                        coverImage.setVisibility(View.GONE);
                        videoPlayer.startPlayLogic();
                        startPopTimer();
                    }
                });
            } else {
                coverImage.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.GONE);
                stopPopTimer();
                if (TextUtils.isEmpty(picBase64)) {
                    // With no cover string, the method returns before touching the cover image.
                    return;
                }
            }
        }
        // Decoding failures that return null fall back to the default image, and an unselected
        // course reaches here for video items too.
        Bitmap bp = OtherUtils.loadBase64Pic(picBase64);
        if (bp == null) {
            coverImage.setImageResource(R.mipmap.img_default);
        } else {
            coverImage.setImageBitmap(bp);
        }

    }

    /**
     * Selects the course on the server. On success it posts a refresh event, marks the course
     * selected and prepares the first item again from courseDetail. Because isJoined is now true,
     * setupPlayer performs the full player setup it skipped before. courseDetail is always set
     * here, since the join button is only wired inside the load callback.
     */
    public void selectCourse(String username, String courseId) {
        showProgress(true);
        String tmpUsername = new ByteEncoder().encode(username.getBytes());
        //根据配置选择接口调用方式
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService().selectCourse(tmpUsername, courseId).compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((CommenBean) o);
                        }
                        public void onSuccess(CommenBean<ResponseBody> data) {
                            showProgress(false);
                            super.onNext(data);
                            if (data != null) {
                                if (TextUtils.equals("success", data.getState())) {
                                    Toast.makeText(CourseDeatilActivity_new.this, "选课成功", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent();
                                    intent.putExtra("refresh", "1");
                                    // The event carries only "refresh", so this activity's own
                                    // onEventMainThread ignores it, and only other subscribers
                                    // react.
                                    EventBus.getDefault().post(intent);
                                    isJoined = true;
                                    joinButton.setVisibility(View.GONE);
                                    joinButtonLayout.setVisibility(View.GONE);
                                    // The first item is prepared without autostart, and a selected
                                    // video resumes from the Currtime computed at load.
                                    List<ResCourseDetailData.CourseinfoBean> courseInfoList = courseDetail.getCourseinfo();
                                    if (courseInfoList != null && courseInfoList.size() > 0) {
                                        ResCourseDetailData.CourseinfoBean courseInfoBean1 = courseInfoList.get(0);
                                        String picBase64;
                                        if (courseDetail.getCurinfo().getLeac009() == null) {
                                            picBase64 = "";
                                        } else {
                                            picBase64 = courseDetail.getCurinfo().getLeac009().replace("#{webServicePath}", "http://course-server.example:8089/").replace("#{ftpServicePath}", courseDetail.getDownFileUrl());
                                        }

                                        activityId = courseInfoBean1.getLecw002();

                                        //1代表视频,其他代表web资源
                                        if ("1".equals(courseInfoBean1.getCour003())) {
                                            playButton.setVisibility(View.VISIBLE);
                                            videoPlayer.setAllowForward(courseInfoBean1.getLecw009());
                                            videoPlayer.setCandrag(courseInfoBean1.getLecw009());
                                            lcwr005 = courseInfoBean1.getCour001();
                                            lcwr002 = courseDetail.getCurinfoDetail().getLeac001();
                                            studyParams = new SParams(courseInfoBean1.getCour001() + "", courseDetail.getCurinfoDetail().getLeac001() + "", PreferenceUtils.getInstance(CourseDeatilActivity_new.this).getUserId() + "", "", courseInfoBean1.getSfm() + "");
                                            setupPlayer(0, courseInfoBean1.getLecw009(), courseDetail.getReadMp4FileUrl() + courseInfoBean1.getCour006(), courseInfoBean1.getCour003(), false, picBase64, courseInfoBean1.getCurrtime());
                                        } else {
                                            setupPlayer(0, "0", "", courseInfoBean1.getCour003(), false, picBase64, -1);
                                        }
                                    }
                                } else {
                                    Toast.makeText(CourseDeatilActivity_new.this, "选课失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
        }
        else {
            // Posted-form variant using the same encoded name, with the course id sent under the
            // key currId.
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("username", tmpUsername);
            stringMap.put("currId", courseId);
            String param = OtherUtils.appendStr(stringMap);
            new RetrofitClient().getApiService().postFormCommonAction("whj/mobile/learn/selectCource.html", param).compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((CommenBean) o);
                        }
                        public void onSuccess(CommenBean<ResponseBody> data) {
                            showProgress(false);
                            super.onNext(data);
                            if (data != null) {
                                if (TextUtils.equals("success", data.getState())) {
                                    Toast.makeText(CourseDeatilActivity_new.this, "选课成功", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent();
                                    intent.putExtra("refresh", "1");
                                    EventBus.getDefault().post(intent);
                                    isJoined = true;
                                    joinButton.setVisibility(View.GONE);
                                    joinButtonLayout.setVisibility(View.GONE);
                                    List<ResCourseDetailData.CourseinfoBean> courseInfoList = courseDetail.getCourseinfo();
                                    if (courseInfoList != null && courseInfoList.size() > 0) {
                                        ResCourseDetailData.CourseinfoBean courseInfoBean1 = courseInfoList.get(0);
                                        String picBase64;
                                        if (courseDetail.getCurinfo().getLeac009() == null) {
                                            picBase64 = "";
                                        } else {
                                            picBase64 = courseDetail.getCurinfo().getLeac009().replace("#{webServicePath}", "http://course-server.example:8089/").replace("#{ftpServicePath}", courseDetail.getDownFileUrl());
                                        }

                                        activityId = courseInfoBean1.getLecw002();

                                        //1代表视频,其他代表web资源
                                        if ("1".equals(courseInfoBean1.getCour003())) {
                                            playButton.setVisibility(View.VISIBLE);
                                            videoPlayer.setAllowForward(courseInfoBean1.getLecw009());
                                            videoPlayer.setCandrag(courseInfoBean1.getLecw009());
                                            studyParams = new SParams(courseInfoBean1.getCour001() + "", courseDetail.getCurinfoDetail().getLeac001() + "", PreferenceUtils.getInstance(CourseDeatilActivity_new.this).getUserId() + "", "", courseInfoBean1.getSfm() + "");
                                            setupPlayer(0, courseInfoBean1.getLecw009(), courseDetail.getReadMp4FileUrl() + courseInfoBean1.getCour006(), courseInfoBean1.getCour003(), false, picBase64, courseInfoBean1.getCurrtime());
                                        } else {
                                            setupPlayer(0, "0", "", courseInfoBean1.getCour003(), false, picBase64, -1);
                                        }
                                    }
                                } else {
                                    Toast.makeText(CourseDeatilActivity_new.this, "选课失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
        }
    }


    /**
     * Stops the one-second save chain before anything else. Then it releases all players, cancels
     * the five-second timer, detaches orientation handling, disconnects the socket and unregisters
     * from EventBus.
     */
    @Override
    public void onDestroy() {
        if(timerHandler !=null){
            // Removing queued runnables and messages first, then nulling the field, means no
            // pending tick runs again. Any handleMessage already in progress also stops
            // re-posting, because it checks for null.
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler = null;
        }
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        progressTimer.cancel();
        if (orientationHelper != null) {
            orientationHelper.releaseListener();
        }
        disconnectSocket();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Replaces the socket with a new one for url without connecting it; connectSocket and
     * onProgress connect it. An empty url is a no-op and keeps the old socket. If the URI is
     * rejected, the disconnected previous socket stays referenced.
     */
    private void connectSocketUrl(String url) {
        if (TextUtils.isEmpty(url))
            return;
        disconnectSocket();
        {
            try {
                IO.Options options = new IO.Options();
                // forceNew makes socket.io create a new manager, so the new socket does not share
                // a connection with the old one for the same address.
                options.forceNew = true;
                socket = IO.socket(url, options);
                socket.on("connect", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        Log.e("socket", "connect");
                    }
                });
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * No-op when there is no socket or it is already connected.
     */
    private void connectSocket() {
        if (socket == null)
            return;
        //检查当前socket是否已经连接，如果没有连接则执行连接操作
        if (!socket.connected()) {
            socket.connect();
        }
    }

    /**
     * Disconnects but keeps the reference, so connectSocket can reconnect the same socket later.
     * Exceptions are printed and swallowed.
     */
    private void disconnectSocket() {
        if (socket == null) {
            return;
        }
        try {
            socket.disconnect();
            socket.off("connect", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e(TAG, "connect to socket.io " + socketUrl);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //发送socket事件
    private void emitSocketEvent(@NonNull  String event,Object obj){
        // No-op without a socket. Otherwise the object is sent as a Gson JSON string under the
        // given event name.
        if(socket ==null)
            return;
        try {
            socket.emit(event,new Gson().toJson(obj));
            Log.e("tmp",event +"send data:" +new Gson().toJson(obj));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Handles Intent events in three groups checked in order: a viewer progress report returns
     * early, "exit" "01" finishes the screen, and "order" "next" or "graduation" continues through
     * saveProgress(false) or clearDisposables. An intent matching none of them, such as the
     * refresh event, is ignored.
     */
    @Override
    public void onEventMainThread(Intent event) {
        super.onEventMainThread(event);
        if (event != null) {
            boolean progress = TextUtils.equals(event.getStringExtra("progress"), "1");
            if (progress) {
                // The viewer sends whole seconds watched as "time" and a separate scoreTime value
                // that is uploaded as study time.
                float time_learn = event.getIntExtra("time", 0);
                int score_time = event.getIntExtra("scoreTime", 0);
                //录播看的时间
                uploadStudyTime(score_time);
                Log.e("进度计算", "===" + time_learn + "====" + "index+" + playingIndex);
                Log.e("进度计算","mSocket.connected() = " + socket.connected());
                try {
                    Log.e("进度计算", "onEventMainThread0: " + time_learn + "====" + courseItems.get(playingIndex).getCour005());
                    float cour005 = courseItems.get(playingIndex).getCour005();
                    // Percent is (floor(time) + 1) × 100 / floor(Cour005), rounded half-up to one
                    // decimal, for example time 149 and Cour005 300 give 150 × 100 / 300 = 50.0. A
                    // floor of 0 makes BigDecimal throw, and the empty catch then skips the
                    // update.
                    double progressValue = new BigDecimal(String.valueOf(Math.floor(time_learn)+1)).multiply(new BigDecimal("100")).divide(new BigDecimal(String.valueOf(Math.floor(cour005))), 1, BigDecimal.ROUND_HALF_UP).doubleValue();
                    // Progress only rises. A time at or past the full length stores exactly 100
                    // instead of a value over it.
                    if ((float) courseItems.get(playingIndex).getProgress() < progressValue) {
                        if (time_learn - courseItems.get(playingIndex).getCour005() >= 0f) {
                            courseItems.get(playingIndex).setProgress(100);
                        } else {
                            courseItems.get(playingIndex).setProgress(progressValue);
                        }
                    }
                    mlFragment.isParentNotVisible().updateProgress(courseItems.get(playingIndex).getProgress(),playingIndex);
                    mlFragment.isParentNotVisible().notifyDataSetChanged();
                } catch (Exception e) {

                }
                return;
            }
            boolean s = TextUtils.equals(event.getStringExtra("exit"), "01");
            if (s) {
                finish();
                return;
            }
            s = TextUtils.equals(event.getStringExtra("order"), "next");
            if (s) {
                saveProgress(false);
            }
            s = TextUtils.equals(event.getStringExtra("order"), "graduation");
            if (s) {
                clearDisposables();
            }
        }
    }

    //上传所学时间到云端
    private void uploadStudyTime(long timeTotal) {
        Log.e("积分进度计算", "本次共看了" + timeTotal + "ms");
        String usernameTmp = new ByteEncoder().encode(BaseApplication.getInstance().getUser_2().getUserName().getBytes());

        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService().sumTodayLearnTime(usernameTmp, String.valueOf(timeTotal))
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((CommenBean) o);
                        }
                        public void onSuccess(CommenBean<ResponseBody> data) {
                            super.onNext(data);
                            if (data != null) {
                                if (TextUtils.equals(data.getState(), "success")) {
                                    Log.e("添加积分", "11111");
                                }
                            }
                        }
                    });
        }
        else {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("username", usernameTmp);
            stringMap.put("timeTotal", String.valueOf(timeTotal));
            String param = OtherUtils.appendStr(stringMap);
            new RetrofitClient().getApiService().postFormLearnTimeAction("whj/mobile/learn/sumTodayLeanTime.html", param)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((CommenBean) o);
                        }
                        public void onSuccess(CommenBean<ResponseBody> data) {
                            super.onNext(data);
                            if (data != null) {
                                if (TextUtils.equals(data.getState(), "success")) {
                                    Log.e("添加积分", "11111");
                                }
                            }
                        }
                    });
        }
    }


    /**
     * Called by the player for each progress tick. It makes sure the socket is connected, works
     * out the current seconds, shows the completion popup at the threshold and records any new
     * high percent for the current item. Finished items only get the socket check and position
     * bookkeeping.
     */
    @Override
    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
        Log.i("进度计算", "当前进度:" + progress + ";网络获取进度" + currentItemIndex);
        Log.e("190", "onProgress >> mSocket.connected() = " + socket.connected());
        if (!socket.connected()) {
            socket.connect();
        }
        float currentSeconds;
        //直接播放到视频尾部的情况，最后可能停在99%，需要单独按100%处理
        if (duration - currentPosition < 1000) {
            //当前进度为100%
            totalPlayedTime = 100.0;
            currentSeconds = duration / 1000;
        } else {
            totalPlayedTime = progress;
            currentSeconds = Math.max(maxPlayedSeconds, videoPlayer.getCurrentPositionWhenPlaying() / 1000f);
        }
        boolean complete = courseItems.get(currentItemIndex).isPlayFinish();
        Log.i("testHttp", "当前是否播放完毕:" + complete);
        if (!complete) {
            double progressFinish = courseItems.get(currentItemIndex).getProgress();
            // The length divided by 100000 gives one percent in seconds, for example 600000 ms
            // gives 6. Dividing by 100000 always ends in a finite decimal, so this divide needs no
            // scale, but a zero duration makes the next divide throw.
            BigDecimal newTotal = new BigDecimal(String.valueOf(videoPlayer.getDuration())).divide(new BigDecimal("100000"));
            // For example, 255 / 6 gives 42.5.
            BigDecimal progressCurrent = new BigDecimal(String.valueOf(currentSeconds)).divide(newTotal, 1, BigDecimal.ROUND_HALF_UP);
            if (courseItems != null) {
                //学习进度达到完成百分比时，弹出对应的提醒框
                if (progressCurrent.compareTo(new BigDecimal(completePercent)) >= 0) {
                    showPopupDialog();
                }
                // Only a higher percent than stored is emitted and saved, so replaying earlier
                // parts never lowers the list value.
                if (progressCurrent.doubleValue() > progressFinish) {
                    //发送录播视频的进度
                    if (studyParams != null && videoPlayer != null && videoPlayer.isInPlayingState()) {
                        studyParams.setCurrentTime(String.valueOf(currentSeconds));
                        studyParams.setDuration(String.valueOf(videoPlayer.getDuration() / 1000));
                        studyParams.setTimeTotal(String.valueOf(progressCurrent));
                        emitSocketEvent("moblie-video-study-status-android", studyParams);
                    }
                    courseItems.get(currentItemIndex).setProgress(progressCurrent.doubleValue());
                    mlFragment.isParentNotVisible().updateProgress(progressCurrent.doubleValue(),currentItemIndex);
                    mlFragment.isParentNotVisible().notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 处理结业状态
     */
    private void handleGraduationState(String result, boolean showMessage) {
        LogUtil.e("hehe", courseDetail.getCurinfo().getLeac018());
        if (!TextUtils.equals(courseDetail.getCurinfo().getLeac018(), "0") &&
                !TextUtils.equals("", courseDetail.getCurinfo().getLeac018()) && !TextUtils.equals(result, "2")) {
            showExamDialog();
        } else if (showMessage) {
            showTipDialog();
        } else {
            applyGraduation();
        }
    }

    /**
     * Its action opens the exam page with request code 1100, and onActivityResult rechecks
     * graduation when that page returns.
     */
    private void showExamDialog() {
        if (examDialog == null) {
            examDialog = new ExamDialog(this);
            examDialog.setOnDealClickListener(new ExamDialog.ExamDealListener() {
                @Override
                public void onDeal() {
                    Intent intent = new Intent(CourseDeatilActivity_new.this, MineExamWebViewActivity.class);
                    //curinfo.leac001（courseid）
                    intent.putExtra("leac001", courseDetail.getCurinfo().getLeac001());
                    intent.putExtra("pageName", "coursePage");
                    intent.putExtra("index", "001");
                    startActivityForResult(intent, 1100);
                }
            });
            examDialog.show();
        } else {
            examDialog.show();
        }
    }

    /**
     * Its apply button sends the same manual graduation request as the direct path.
     */
    private void showTipDialog() {
        if (tipDialog == null) {
            tipDialog = new ManualApplyDialog(this);
            tipDialog.setOnDealClickListener(new ManualApplyDialog.ManualApplyListener() {
                @Override
                public void onApply() {
                    applyGraduation();
                }
            });
            tipDialog.show();
        } else {
            tipDialog.show();
        }
    }

    /**
     * Shows the completion dialog once per item. It saves the position, restarts the periodic-save
     * clock and pauses playback first, and the dialog resumes playback, moves to the next item or
     * starts the graduation check. The hasPop flag is set after showing, so later onProgress ticks
     * return at once.
     */
    private void showPopupDialog() {
        if (courseItems.get(currentItemIndex).getHasPop()) {
            //当前课件已经弹出过提醒框，则不再弹出
            return;
        }
        //弹框前保存一次当前进度
        saveLearningProgress(String.valueOf(Math.max(maxPlayedSeconds, videoPlayer.getCurrentPositionWhenPlaying() / 1000f)), String.valueOf(videoPlayer.getDuration() / 1000));
        lastTickMillis = System.currentTimeMillis();
        videoPlayer.onVideoPause();
        if (popupDialog == null) {
            popupDialog = new LearnCompDialog(this);
            popupDialog.setOnDealClickListener(new LearnCompDialog.LearnCompListener() {
                @Override
                public void onContinue() {
                    videoPlayer.onVideoResume();
                }

                @Override
                public void onNext() {
                    saveProgress(false);

                }

                @Override
                public void onGraduation() {
                    clearDisposables();

                }
            });
            popupDialog.show();
        } else {
            popupDialog.show();
        }
        //更改已经弹出对应dialog框的标志位
        courseItems.get(currentItemIndex).setHasPop(true);
    }

    /**
     * Advances to the next item in the list, wrapping after the last, and opens it with the same
     * rules as a tap in the list, except that videos always autostart. For example, with three
     * items, index 2 goes to 0 and index 0 goes to 1.
     */
    private void playNextItem() {
        if (currentItemIndex >= courseItems.size() - 1) {
            currentItemIndex = 0;
        } else {
            currentItemIndex++;
        }
        ResCourseDetailData.CourseinfoBean item = courseItems.get(currentItemIndex);
        String picBase64 = "";
        // The download base must be present, while ReadFileUrl is what replaces the placeholder.
        if (courseDetail.getCurinfo() == null || courseDetail.getCurinfo().getLeac009() == null || courseDetail.getDownFileUrl() == null) {
            picBase64 = "";
        } else {
            picBase64 = courseDetail.getCurinfo().getLeac009().replace("#{webServicePath}", "http://course-server.example:8089/").replace("#{ftpServicePath}", courseDetail.getReadFileUrl());
        }

        if (isJoined) {
            try {
                if (studyParams != null) {
                    float currentSeconds = Math.max(maxPlayedSeconds, videoPlayer.getCurrentPositionWhenPlaying() / 1000f);
                    studyParams.setCurrentTime(String.valueOf(currentSeconds));
                    studyParams.setDuration("" + (videoPlayer.getDuration() / 1000f));
                    studyParams.setTimeTotal(String.valueOf(totalPlayedTime));
                    // Refreshes studyParams with the outgoing position, then replaces the socket
                    // with an unconnected one before the switch.
                    connectSocketUrl(socketUrl);
                }

                //更新课程编号
                lcwr005 = item.getCour001();
                lcwr002 = courseDetail.getCurinfoDetail().getLeac001();
                if ("1".equals(item.getCour003())) {
                    ExpTimer.start();

                    videoPlayer.setAllowForward(item.getLecw009());
                    videoPlayer.setCandrag(item.getLecw009());
                    float currntime = 0;
                    if (item.getProgress() != 100) {
                        currntime = (float) (Float.valueOf(item.getCour005()) * (item.getProgress() / 100.0));
                    }
                    Log.i("进度计算", "2设置当前时间为" + currntime);
                    item.setCurrtime(currntime);
                    studyParams = new SParams(item.getCour001() + "", courseDetail.getCurinfoDetail().getLeac001() + "", PreferenceUtils.getInstance(CourseDeatilActivity_new.this).getUserId() + "", "", item.getSfm() + "");
                    setupPlayer(currentItemIndex, item.getLecw009(), courseDetail.getReadMp4FileUrl() + item.getCour006(), item.getCour003(), true, picBase64, item.getCurrtime());
                } else {

                    playingIndex = currentItemIndex;
                    disconnectSocket();
                    setupPlayer(currentItemIndex, "0", "http://course-server.example:8089/" + item.getCour006(), item.getCour003(), false, picBase64, -1);
                    Bundle bundle = new Bundle();
                    String tmp = courseDetail.getDownFileUrl() + item.getCour006();
                    String id = BaseApplication.getInstance().getUser_2().getUserId();
                    new ByteEncoder();
                    bundle.putString("url", "file:///android_asset/whjweb/js/web/viewer.html" +
                            "?file=" + tmp.replace("?", "%3F").replace("=", "%3D") +
                            "&courseid=" + (item.getCour001() == null ? "" : URLEncoder.encode(item.getCour001())) +
                            "&activityId=" + (item.getLecw002() == null ? "" : URLEncoder.encode(item.getLecw002())) +
                            "&socket=" + socketUrl +
                            "&course=" + (item.getLecw005() == null ? "" : URLEncoder.encode(item.getLecw005())) +
                            "&totalTime=" + (item.getSfm() == null ? "" : URLEncoder.encode(item.getSfm())) +
                            "&cutime=" + (item.getCour005() * item.getProgress() / 100.0)+
                            "&currId=" + URLEncoder.encode(currId) +
                            "&username=" + URLEncoder.encode(encodedUserName) +
                            "&userid=" + URLEncoder.encode(id) +
                            "&title=" + (item.getCour002() == null ? "" : URLEncoder.encode(item.getCour002()))
                    );
                    bundle.putString("title", "" + item.getLecw003());
                    bundle.putDouble("progress", item.getProgress());
                    bundle.putLong("totaltime", item.getCour005());
                    bundle.putString("lcwr005", lcwr005);
                    bundle.putString("lcwr002", lcwr002);
                    bundle.putDouble("percent", completePercent);
                    bundle.putLong("savedelaytime", saveDelayTime);
                    ContainerActivity.startFragment(CourseDeatilActivity_new.this, LearnWebViewFragment.class, bundle);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(CourseDeatilActivity_new.this, "请先选课", Toast.LENGTH_SHORT).show();
        }
    }

    private void applyGraduation() {
        applyManualGraduation();
    }

    /**
     * Reports overall progress and leaves. The percent is the sum of progress/100 × Cour005 over
     * the sum of Cour005, times 100. For example, items of 300 s at 100% and 600 s at 50% give
     * (300 + 300) / 900 = 66.7%. Courses of type "3" post myprogress "2" and all others "1".
     */
    private void leaveCourse() {
        if (courseItems != null && courseItems.size() > 0) {
            float allCompleteSecond = 0;
            float courseTotalSecond = 0;
            for (int i = 0; i < courseItems.size(); i++) {
                allCompleteSecond += (float) (courseItems.get(i).getProgress() / 100.0 * courseItems.get(i).getCour005());
                courseTotalSecond += (float) courseItems.get(i).getCour005();
            }

            totalProgress = (float) (allCompleteSecond / courseTotalSecond) * 100f;
            Log.e("课件进度", "onClick: " + totalProgress + "==" + allCompleteSecond + "===" + courseTotalSecond);
            // A zero total length gives NaN, and NaN > 0 is false, so no event is posted.
            if (totalProgress > 0) {
                if (!TextUtils.equals(courseType, "3")) {
                    Intent intent = new Intent();
                    intent.putExtra("myprogress", "1");
                    intent.putExtra("totleProgress", totalProgress);
                    intent.putExtra("type_course", courseType);
                    intent.putExtra("index_coursse", courseIndex);
                    Log.e("课程详情异步通知", "通知: ");
                    EventBus.getDefault().post(intent);
                } else {
                    Log.e("培训班课程详情异步通知", "通知: ");
                    Intent intent = new Intent();
                    intent.putExtra("myprogress", "2");
                    intent.putExtra("totleProgress", totalProgress);
                    intent.putExtra("type_course", courseType);
                    intent.putExtra("index_coursse", courseIndex);
                    EventBus.getDefault().post(intent);
                }
            }

        }

        // In fullscreen this only leaves fullscreen and restores orientation; the activity
        // finishes on a later call made outside fullscreen.
        if (videoPlayer.isIfCurrentIsFullscreen()) {
            GSYVideoManager.backFromWindowFull(CourseDeatilActivity_new.this);

            if (orientationHelper.getScreenType() == 0) {
                orientationHelper.resolveByClick();
            }

        } else {
            // Clearing the callbacks first stops player events from reaching this activity while
            // it finishes.
            videoPlayer.setVideoAllCallBack(null);
            finish();
        }
    }

    /**
     * Saves course progress for lcwr002. Both success and error then continue with leaveCourse
     * when finished is true, or playNextItem when it is false, so navigation goes on whatever the
     * server answers.
     */
    public void saveProgress(boolean finished) {
        showProgress(true);
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService().saveLearnProgress(BaseApplication.getInstance().getUser_2().getUserId(), lcwr002)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((ResponseBody) o);
                        }
                        public void onSuccess(ResponseBody responseBody) {
                            super.onNext(responseBody);
                            showProgress(false);
                            if (finished) {
                                leaveCourse();
                            } else {
                                playNextItem();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            showProgress(false);
                            if (finished) {
                                leaveCourse();
                            } else {
                                playNextItem();
                            }
                        }
                    });
        }
        else {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("userId", BaseApplication.getInstance().getUser_2().getUserId());
            stringMap.put("lcwr002", lcwr002);
            String param = OtherUtils.appendStr(stringMap);

            new RetrofitClient().getApiService().postFormSaveProgress("whj/mobile/learn/saveLearnProgress.html", param).compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((ResponseBody) o);
                        }

                        public void onSuccess(ResponseBody responseBody) {
                            super.onNext(responseBody);
                            showProgress(false);
                            if (finished) {
                                leaveCourse();
                            } else {
                                playNextItem();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            showProgress(false);
                            if (finished) {
                                leaveCourse();
                            } else {
                                playNextItem();
                            }
                        }
                    });
        }
    }

    //保存录播视频的进度
    public void saveLearningProgress(String currentTime, String duration) {
        ByteEncoder encoder = new ByteEncoder();
        String userName = BaseApplication.getInstance().getUser_2().getUserName();
        encoder.encode(userName.getBytes());
        // The typed call sends the raw user name with lcwr005 and lcwr002, while the posted form
        // sends the user id instead. Neither reply is checked.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService().saveLearningProgress(userName, lcwr005, lcwr002, currentTime, duration)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((ResponseBody) o);
                        }
                        public void onSuccess(ResponseBody responseBody) {
                            super.onNext(responseBody);
                        }
                    });
        }
        else {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("lcwr005", lcwr005);
            stringMap.put("lcwr002", lcwr002);
            stringMap.put("userid", BaseApplication.getInstance().getUser_2().getUserId());
            stringMap.put("currentTime", String.valueOf(currentTime));
            stringMap.put("duration", String.valueOf(duration));
            String param = OtherUtils.appendStr(stringMap);
            new RetrofitClient().getApiService().postFormSaveProgress("nnj/mobile/learn/saveLearningPrograss.html", param)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((ResponseBody) o);
                        }
                        public void onSuccess(ResponseBody responseBody) {
                            super.onNext(responseBody);
                        }
                    });
        }
    }

    /**
     * Asks the server for the item result of course lcwr002. A result of "0" shows the
     * unfinished-items toast, and any other value continues with checkGraduation(true, false).
     */
    public void clearDisposables() {
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService().getLearnCwResult(BaseApplication.getInstance().getUser_2().getUserId(), lcwr002)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((ResultBean) o);
                        }
                        public void onSuccess(ResultBean data) {
                            super.onNext(data);
                            if (data != null && TextUtils.equals(data.getState(), "success")) {
                                if (!TextUtils.equals(data.getResult(), "0")) {
                                    checkGraduation(true, false);
                                } else {
                                    Toast.makeText(CourseDeatilActivity_new.this, "还有课件未学完！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });

        }
        else {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("userId", BaseApplication.getInstance().getUser_2().getUserId());
            stringMap.put("lcwr002", lcwr002);
            String param = OtherUtils.appendStr(stringMap);
            new RetrofitClient().getApiService().postFormLearnResult("whj/mobile/learn/learnCwResult.html", param).compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((ResultBean) o);
                        }
                        public void onSuccess(ResultBean data) {
                            super.onNext(data);
                            if (data != null && TextUtils.equals(data.getState(), "success")) {
                                if (!TextUtils.equals(data.getResult(), "0")) {
                                    checkGraduation(true, false);
                                } else {
                                    Toast.makeText(CourseDeatilActivity_new.this, "还有课件未学完！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
        }
    }


    /**
     * Fetches graduation state using course fields from courseDetail, so it relies on a finished
     * load. An Lere008 other than "0" counts as graduated and only toasts when showMessage is set.
     * "0" passes the exam result to handleGraduationState, and a null body or data does nothing.
     */
    private void checkGraduation(boolean showMessage, boolean applyExam) {
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService()
                    .getGraduationMain(
                            courseDetail.getCurinfo().getLeac001(),
                            BaseApplication.getInstance().getUser_2().getUserId(),
                            "coursePage",
                            courseDetail.getCurinfo().getLeac018(),
                            String.valueOf(courseDetail.getCurinfoDetail().getLERE008())
                    )
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((CommenBean) o);
                        }
                        public void onSuccess(CommenBean<InteractGraduationBean> data) {
                            showProgress(false);
                            super.onNext(data);
                            if (data != null) {
                                if (data.getData() != null) {
                                    if (!TextUtils.equals("0", data.getData().getLere008())) {
                                        if (showMessage) {
                                            ToastUtil.show(CourseDeatilActivity_new.this, "该课程已结业");
                                        }
                                    } else {
                                        handleGraduationState(data.getData().getExamresult(), applyExam);
                                    }
                                }
                            }
                        }
                    });
        }
        else {
            Map<String, String> stringMap = new HashMap<>();

            stringMap.put("leac001", courseDetail.getCurinfo().getLeac001());
            stringMap.put("userId", BaseApplication.getInstance().getUser_2().getUserId());
            stringMap.put("pageName", "coursePage");
            stringMap.put("leac018", courseDetail.getCurinfo().getLeac018());
            stringMap.put("lere008", String.valueOf(courseDetail.getCurinfoDetail().getLERE008()));
            String param = OtherUtils.appendStr(stringMap);
            new RetrofitClient().getApiService().postFormGraduationInfo("whj/mobile/TrainGraduation/graduationMain.html", param)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((CommenBean) o);
                        }
                        public void onSuccess(CommenBean<InteractGraduationBean> data) {
                            showProgress(false);
                            super.onNext(data);
                            if (data != null) {
                                if (data.getData() != null) {
                                    if (!TextUtils.equals("0", data.getData().getLere008())) {
                                        if (showMessage) {
                                            ToastUtil.show(CourseDeatilActivity_new.this, "该课程已结业");
                                        }
                                    } else {
                                        handleGraduationState(data.getData().getExamresult(), applyExam);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Sends a manual graduation application. isClass is "1" only when the launch extra "from" is
     * "class". Success and failure both toast the server message.
     */
    private void applyManualGraduation() {
        showProgress(true);
        String isClass = "";
        if (!TextUtils.isEmpty("from")) {
            if (TextUtils.equals(sourceFrom, "class")) {
                isClass = "1";
            }
        }

        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService()
                    .getClassManualApplicationGraduation(
                            courseDetail.getCurinfo().getLeac001(),
                            BaseApplication.getInstance().getUser_2().getUserId(),
                            "coursePage",
                            String.valueOf(courseType),
                            isClass
                    )
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((CommenBean) o);
                        }
                        public void onSuccess(CommenBean<ResponseBody> data) {
                            showProgress(false);
                            super.onNext(data);
                            if (data != null) {
                                if (TextUtils.equals("success", data.getState())) {
                                    Toast.makeText(CourseDeatilActivity_new.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(CourseDeatilActivity_new.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });

        }
        else {
            Map<String, String> stringMap = new HashMap<>();

            stringMap.put("leac001", courseDetail.getCurinfo().getLeac001());
            stringMap.put("userId", BaseApplication.getInstance().getUser_2().getUserId());
            stringMap.put("pageName", "coursePage");
            // The posted form sends courseType under leac018, the value that fills the typed
            // call's fourth argument.
            stringMap.put("leac018", String.valueOf(courseType));
            stringMap.put("isClass", isClass);
            String param = OtherUtils.appendStr(stringMap);

            new RetrofitClient().getApiService().postFormGraduationAction("whj/mobile/TrainGraduation/classManualApplicationGraduation.html", param)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((CommenBean) o);
                        }
                        public void onSuccess(CommenBean<ResponseBody> data) {
                            showProgress(false);
                            super.onNext(data);
                            if (data != null) {
                                if (TextUtils.equals("success", data.getState())) {
                                    Toast.makeText(CourseDeatilActivity_new.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(CourseDeatilActivity_new.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Clears the pending tick and lets startPopTimer begin a new chain; it does nothing if the
     * handler was never created.
     */
    private void stopPopTimer() {
        if (timerHandler != null) {
            isTicking = false;
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Starts the once-per-second chain only when none is ticking. It resets the save clock, so the
     * first save waits a full interval after playback starts.
     */
    private void startPopTimer() {
        if (!isTicking) {
            if (timerHandler == null) {
                timerHandler = new StudyTimerHandler();
                timerHandler.sendEmptyMessage(0);
            } else {
                timerHandler.sendEmptyMessage(0);
            }

            lastTickMillis = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1100 comes from the exam prompt; after the exam page returns, graduation is
        // checked again with applyExam true.
        if (requestCode == 1100) {
            checkGraduation(false, true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and goes through saveProgress(true), so leaving happens in leaveCourse
        // after the save request completes or fails.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveProgress(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created on the main thread in startPopTimer, so it runs there. Each message posts a runnable
     * that sends the next message one second later, and this continues until its queue is cleared.
     */
    class StudyTimerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isTicking = true;
            //一直执行下去，直到调用stopPopTimer方法截停
            if (timerHandler != null) {
                timerHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        timerHandler.sendEmptyMessage(0);
                    }
                }, 1000L);
            }
            //courseDetail.getVideoTime()的单位是分钟，需要转换成毫秒级,再进行时间判断
            long timeDelay = courseDetail.getVideoTime() != 0 ? courseDetail.getVideoTime() : 1;
            // A videoTime of 2 needs 2 × 60 × 1000 = 120000 ms since the last mark, and 0 falls
            // back to one minute.
            if (System.currentTimeMillis() - lastTickMillis >= timeDelay * 60l * 1000l) {
                Log.e("hehe", courseDetail.getVideoTime() + "");
                // While playback sits behind the furthest point after a backward seek, the save is
                // skipped and the mark stays, so it is retried on each following tick.
                if (videoPlayer.getCurrentPositionWhenPlaying() / 1000f < maxPlayedSeconds) {
                    //适配视频发生回退之后的情况
                    return;
                }
                float currentSeconds = Math.max(maxPlayedSeconds, videoPlayer.getCurrentPositionWhenPlaying() / 1000f);
                // Saves the larger position and the length in whole seconds, then restarts the
                // interval.
                saveLearningProgress(String.valueOf(currentSeconds), String.valueOf((int) (videoPlayer.getDuration() / 1000)));
                lastTickMillis = System.currentTimeMillis();
            }
        }
    }
}

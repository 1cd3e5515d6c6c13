/*
 * Shows one course: a video player above three tabs (catalogue, summary, details), all filled from
 * a single encrypted request made at the end of onCreate. When the response arrives, the activity
 * connects socket.io to the address the server returns and sets up the first chapter. It also
 * installs a list-item handler that either plays a video chapter or opens a document chapter in a
 * web view. While a video plays, a one-second timer and the pause, destroy and chapter-switch
 * paths report the position through the socket, and StopWatch spans are posted to the server by
 * addLearnExp. studyRecord, playRecord, seekSeconds, counter and socket are shared by all these
 * paths, the timer's included. Leaving the page posts the average chapter progress on EventBus.
 */
package org.peltevia.app.amodule.activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.ContainerActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.test.BookInfo;
import com.test.StudyRecord;
import com.test.ApiResponse;
import com.test.EncryptedRequest;
import com.test.Note;
import com.test.StopWatch;
import com.test.KeyValuePair;
import com.test.HttpClient;
import com.test.JsonCallback;
import com.test.StringCallback;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;
import org.peltevia.app.R;
import org.peltevia.app.amodule.adapter.CourseFragmentViewPager;
import org.peltevia.app.amodule.fragment.CourseDetailFragment;
import org.peltevia.app.amodule.fragment.CourseListFragment;
import org.peltevia.app.amodule.fragment.CourseSubjectFragment;
import org.peltevia.app.amodule.fragment.MyWebViewFragment;
import org.peltevia.app.network.entity.ResCourseDetailData;
import org.peltevia.app.widget.MyStandardVideoPalyer;
import org.peltevia.bean.BaseApplication;
import org.peltevia.widgets.CircleProgressBar;

/**
 * 课程详情 页面
 */

public class CourseDetailActivity extends AppCompatActivity {
    private static final String TAG = CourseDetailActivity.class.getSimpleName();

    private MyStandardVideoPalyer videoView;
    private View playButton;
    private String activityId;
    private SlidingTabLayout tabLayout;
    private ImageView coverImage;
    private ViewPager viewPager;
    /**
     * Pages 0, 1 and 2 are cast below to CourseListFragment, CourseSubjectFragment and
     * CourseDetailFragment, so the adapter must keep that order and match the three tab titles.
     */
    private CourseFragmentViewPager pagerAdapter = new CourseFragmentViewPager(getSupportFragmentManager());
    private String userName;
    private String currId;
    private String userId;
    private OrientationUtils videoHelper;
    private Socket socket;
    /**
     * Position report sent over the socket; the timer, onPause, onDestroy and the item handler
     * skip their reports while it is null, which holds until a video chapter is loaded.
     */
    private StudyRecord studyRecord;
    /**
     * Built from the chapter and curriculum ids, then passed field by field to addLearnExp
     * whenever a StopWatch span is closed; null until the first video chapter.
     */
    private BookInfo playRecord;
    private String learnType;
    private CircleProgressBar progressBar;
    /**
     * Stays empty until the course response arrives, and connectSocket ignores an empty address.
     */
    private String socketUrl = "";
    /**
     * Pre-incremented before every report, so each message carries a rising count; it is shared by
     * the UI thread and the timer thread.
     */
    private long counter = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        // Extras may be absent; buildQuery turns a null into an empty value.
        userName = getIntent().getStringExtra("username");
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        currId = getIntent().getStringExtra("currId");
        learnType = getIntent().getStringExtra("learnType");
        findViewById(R.id.btnSQJY).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The same query string is used both as the page's URL query and as its post data.
                // For example, userName "ann", learnType "2" and currId "7" give
                // "userId=ann&leac018=2&pageName=coursePage&currId=7&leac001=7".
                bundle.putString("url", "file:///android_asset/whjweb/html/learn/graduation-detail.html?" +
                        buildQuery().toString());
                bundle.putString("title", "申请结业");
                bundle.putBoolean("showHeader", false);
                bundle.putString("postData", buildQuery().toString());
                ContainerActivity.start(CourseDetailActivity.this, MyWebViewFragment.class, bundle);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // progressBar is only set once a video row has been tapped, so the average is
                // posted only after that. Each chapter's progress text must parse with
                // Float.valueOf, or the click throws before reaching onBackPressed.
                if (progressBar!=null){
                    if (courseInfos != null && courseInfos.size() > 0) {
                        for (int i = 0; i < courseInfos.size(); i++) {
                            scoreSum += Float.valueOf(courseInfos.get(i).getProgress());
                        }
                        // Example: progresses "40", "60" and "0" with a zero starting sum give 100
                        // / 3 ≈ 33.33.
                        scoreAverage = scoreSum / courseInfos.size();
                        if(scoreAverage>0){
                            KeyValuePair pair = new KeyValuePair();
                            pair.setValue(activityId);
                            // The key carries the average as text and the value carries the
                            // activity id of the first chapter; the event is posted only when the
                            // average is above zero.
                            pair.setKey(scoreAverage+"");
                            EventBus.getDefault().post(pair);
                        }
                    }
                }
                // onBackPressed then sends the final socket report and leaves fullscreen or closes
                // the page.
                onBackPressed();
            }
        });

        viewPager = (ViewPager) findViewById(R.id.viewpagger);
        viewPager.setAdapter(pagerAdapter);


        videoView = (MyStandardVideoPalyer) findViewById(R.id.video_view);
        // Ties rotation handling to this player; its listener is released in onDestroy.
        videoHelper = new OrientationUtils(this, videoView);

//封面
        playButton = findViewById(R.id.playBtn);
        coverImage = (ImageView) findViewById(R.id.coverImg);


        /**
         * 选项卡
         */
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabs);
        // Tab order must match the adapter's page order given above.
        tabLayout.setViewPager(viewPager, new String[]{"目录", "简介", "详情"});
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        // Fullscreen is locked to landscape, touch gestures work both inline and fullscreen, and
        // the screen does not rotate on its own.
        videoView.setLockLand(true);

        videoView.setThumbPlay(false);
        videoView.setIsTouchWiget(true);
        videoView.setIsTouchWigetFull(true);
        videoView.setNeedLockFull(true);
        videoView.setIfCurrentIsFullscreen(false);
        videoView.setSeekRatio(1);
//自动旋转
        videoView.setRotateViewAuto(false);
//全屏动画
        videoView.setShowFullAnimation(true);

        videoView.setKeepScreenOn(true);

        // On a fresh start socketUrl is still empty, so this returns at once; the real connection
        // is made in the course response.
        connectSocket(socketUrl);
        // First run after one second and then every second, on the Timer's own thread rather than
        // the UI thread; the timer is cancelled in onDestroy.
        progressTimer.schedule(progressTask, 1000, 1000);

        // A logging placeholder, replaced either when the start icon is pressed before any row has
        // been tapped, or when a video row is tapped.
        videoView.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                Log.e(TAG, "onAutoComplete:onProgress ");
            }
        });
        videoView.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                Log.e(TAG, "onAutoComplete:onStartPrepared ");
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                Log.e(TAG, "onAutoComplete:onPrepared ");
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                // Pressing the start icon reveals the player over the cover and opens a StopWatch
                // span.
                videoView.setVisibility(View.VISIBLE);
                coverImage.setVisibility(View.GONE);
                Log.e("tmp", "onClickStartIcon");
                StopWatch.start();
                // Before a row has been tapped, progress goes to the list adapter's header; after
                // a tap, the row's own listener installed by the item handler stays in place.
                if (progressBar == null) {
                    videoView.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                        @Override
                        public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                            ((CourseListFragment) pagerAdapter.getItem(0)).getAdapter().setHeadValues(progress, 0);
                            ((CourseListFragment) pagerAdapter.getItem(0)).getAdapter().notifyDataSetChanged();
                        }
                    });

                }
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                Log.e(TAG, "onClickStartError");
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                //记录时长并上传
                Log.e(TAG, "onClickStop");
                // Each stop closes the current StopWatch span and posts it; this relies on
                // playRecord, which is set whenever a video chapter has been loaded.
                addLearnExp(playRecord.getTitle(), playRecord.getAuthor(), playRecord.getUrl(), playRecord.getCover(), StopWatch.stop());
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
                Log.e(TAG, "onClickStopFullscreen");
                addLearnExp(playRecord.getTitle(), playRecord.getAuthor(), playRecord.getUrl(), playRecord.getCover(), StopWatch.stop());
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                Log.e(TAG, "onClickResume:onClickResume ");
                StopWatch.start();
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
                Log.e(TAG, "onClickResumeFullscreen:onClickResumeFullscreen ");
                StopWatch.start();
            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {
                Log.e(TAG, "onClickSeekbar");
            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {
                Log.e(TAG, "onClickSeekbarFullscreen");
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                Log.e(TAG, "onAutoComplete");
                // Raising seekSeconds to the full length makes every later report, which takes the
                // larger of seekSeconds and the current position, show the whole video as watched.
                // For example, 125000 ms gives 125.0.
                seekSeconds = videoView.getDuration() / 1000F;
                Log.e("tmp", "onAutoComplete");
                addLearnExp(playRecord.getTitle(), playRecord.getAuthor(), playRecord.getUrl(), playRecord.getCover(), StopWatch.stop());
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                Log.e(TAG, "onEnterFullscreen:onEnterFullscreen ");
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                Log.e(TAG, "onQuitFullscreen:onQuitFullscreen ");
            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
                Log.e(TAG, "onClickStartThumb:onClickStartThumb ");
                coverImage.setVisibility(View.GONE);
                // Starting from the thumbnail hides the cover and opens a span, just as the start
                // icon does.
                StopWatch.start();
            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }
        });
        loadCourseDetail();   // loaded once: a reload on resume would set the player back to the first item
    }

    /**
     * Each value is URL-encoded with the one-argument URLEncoder.encode, which uses the platform
     * default charset; null values become empty strings, and currId is sent twice under two keys.
     */
    private StringBuilder buildQuery() {
        return new StringBuilder()
                .append("userId=" + (userName == null ? "" : URLEncoder.encode(userName)))
                .append("&leac018=" + (learnType == null ? "" : URLEncoder.encode(learnType)))
                .append("&pageName=coursePage")
                .append("&currId=" + (currId == null ? "" : URLEncoder.encode(currId)))
                .append("&leac001=" + (currId == null ? "" : URLEncoder.encode(currId)));
    }


    @Override
    public void onPause() {
        super.onPause();
        // The player is paused first, so the position read below is the one where playback
        // stopped.
        videoView.onVideoPause();
        if (studyRecord != null) {
            // Example: resuming at 90 s gives seekSeconds 90; with the player at 30 s the report
            // says 90, so a report never falls below the resume point or the completion mark.
            float stopPosition = Math.max(seekSeconds, videoView.getCurrentPositionWhenPlaying() / 1000F);
            studyRecord.setCurrentTime(String.valueOf(stopPosition));
            studyRecord.setTotalTime(String.valueOf(videoView.getDuration() / 1000F));
            studyRecord.setCount(String.valueOf(++counter));
            sendSocketMessage("moblie-video-study-status-android", studyRecord);
        }
        if (playRecord != null) {
            // Each pause closes the current StopWatch span and posts it.
            addLearnExp(playRecord.getTitle(), playRecord.getAuthor(), playRecord.getUrl(), playRecord.getCover(), StopWatch.stop());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.onVideoResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (studyRecord != null) {
            float stopPosition = Math.max(seekSeconds, videoView.getCurrentPositionWhenPlaying() / 1000F);
            studyRecord.setCurrentTime(String.valueOf(stopPosition));
            // Integer division here gives whole seconds (125500 ms gives "125"), while onPause and
            // the item handler send a float ("125.5").
            studyRecord.setTotalTime(String.valueOf(videoView.getDuration() / 1000));
            studyRecord.setCount(String.valueOf(++counter));
            // The last report goes out under the "disconnect" event, before disconnectSocket
            // closes the socket below.
            sendSocketMessage("disconnect", studyRecord);
        }

        GSYVideoManager.releaseAllVideos();

        if (videoHelper != null) {
            videoHelper.releaseListener();
        }

        disconnectSocket();
        // Stops progressTask so that it cannot read the released player after destruction.
        progressTimer.cancel();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Runs on every back press, fullscreen included; sendSocketMessage does nothing while no
        // socket exists.
        sendSocketMessage("disconnect", studyRecord);
        // the fullscreen player is a copy of videoView, whose own fullscreen flag stays false
        if (GSYVideoManager.backFromWindowFull(this)) {
            //quit fullscreen
            if (videoHelper.getIsLand() == 0) {
                videoHelper.resolveByClick();
            }
        } else {
            // Callbacks are cleared before finishing, so the player's callbacks no longer reach
            // this activity.
            videoView.setVideoAllCallBack(null);
            super.onBackPressed();
        }
    }

    /**
     * Replaced by the server's chapter list when the response arrives; the row progress listener
     * writes into it by row index.
     */
    private List<ResCourseDetailData.CourseinfoBean> courseInfos = new ArrayList<>();

    /**
     * Totals used by both back paths to compute the average chapter progress.
     */
    float scoreSum = 0;
    float scoreAverage = 0;

    /**
     * 加载课程详情
     */

    private void loadCourseDetail() {
        // Needs a logged-in user in BaseApplication; getUser_2 returning null would throw here.
        userId = BaseApplication.getInstance().getUser_2().getUserId();
        final Note cour001Param = new Note();
        cour001Param.setBody(currId);
        cour001Param.setTitle(userName);
        cour001Param.setRemark(learnType);
        // The parameters travel in a Note that is encrypted under a request code before posting;
        // the callback gets this activity.
        HttpClient.post("http://course.example/whj/mobile/learn/learnListDetail.html", new EncryptedRequest().encryptRequest("qgLearn005", cour001Param), new JsonCallback<ApiResponse>(this) {
            @Override
            public void onResponse(Call call, ApiResponse resDto) {

                // Code 0 means success; any other response, or a null one, is only logged as JSON.
                if (resDto != null && resDto.getCode() == 0) {
                    try {
                        // A decrypt or parse failure, like any exception in the setup below, lands
                        // in the catch, which shows a toast.
                        ResCourseDetailData data = resDto.decryptAs(ResCourseDetailData.class);
                        if (data != null) {
                            // The response's status field holds the socket address; connecting
                            // here replaces any earlier socket.
                            socketUrl = resDto.getStatus();
                            connectSocket(socketUrl);
                            List<ResCourseDetailData.CourseinfoBean> chapters = data.getCourseinfo();
                            // With an empty chapter list nothing below runs: the tabs stay empty
                            // and no row handler is installed.
                            if (chapters != null && chapters.size() > 0) {
                                ResCourseDetailData.CourseinfoBean chapter = chapters.get(0);


                                // Placeholders in the cover address are replaced with the web root
                                // and with the address carried in the response's message field.
                                String coverImg = data.getCourseInfo() == null ? "" : data.getCourseInfo().getCoverImg()
                                        .replace("#{webServicePath}", "http://course.example/")
                                        .replace("#{ftpServicePath}", resDto.getMessage());

                                activityId = chapter.getActivityId();

                                // Type "1" marks a video chapter; any other type goes to the
                                // cover-only branch with seek -1.
                                if ("1".equals(chapter.getType())) {
                                    videoView.setAllowForward(chapter.getAllowForward());
                                    studyRecord = new StudyRecord("" + chapter.getCourseId(), "" + data.getCurriculum().getId(), "" + userName, "", "" + chapter.getTotalTime());
                                    playRecord = new BookInfo("" + chapter.getCourseId(), "" + data.getCurriculum().getId(), "" + userId, "play", "");
                                    // The stream address is the response token followed by the
                                    // file path, and playVideo appends ".m3u8" (token "T/" and
                                    // path "a/b" give "T/a/b.m3u8"). playNow is false, so the
                                    // first chapter waits for the play button.
                                    playVideo(resDto.getToken() + chapter.getFilePath(), chapter.getType(), false, coverImg, chapter.getLastPosition());
                                } else {
                                    playVideo("", chapter.getType(), false, coverImg, -1);
                                }
                                //设置视频播放的item监听
                                ((CourseListFragment) pagerAdapter.getItem(0)).setOnItemClickListener(new CourseListFragment.CourseItemClickListener() {

                                    // Reports the position of the chapter being left before
                                    // switching; every exception is caught and printed, so a
                                    // failed tap leaves the page as it was.
                                    @Override
                                    public void onItemClick(final int i,ResCourseDetailData.CourseinfoBean item, View view, int pos) {
                                        try {
                                            if (studyRecord != null) {
                                                float stopPosition = Math.max(seekSeconds, videoView.getCurrentPositionWhenPlaying() / 1000F);
                                                studyRecord.setCurrentTime(String.valueOf(stopPosition));
                                                studyRecord.setTotalTime(String.valueOf(videoView.getDuration() / 1000F));
                                                studyRecord.setCount(String.valueOf(++counter));
                                                sendSocketMessage("moblie-video-study-status-android", studyRecord);
                                                // Reconnects, because a document chapter closes the
                                                // socket on its way in.
                                                connectSocket(socketUrl);
                                            }
                                            //播放器为视频
                                            if ("1".equals(item.getType())) {
                                                videoView.setAllowForward(item.getAllowForward());
                                                // The tapped row's progress view; once set, it also
                                                // turns on the average posted by both back paths.
                                                progressBar = (CircleProgressBar) view.findViewById(R.id.progress);
                                                videoView.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                                                    @Override
                                                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                                                        progressBar.setProgress(progress);
                                                        // The index i comes from the fragment and is used
                                                        // against courseInfos, so courseInfos must be the
                                                        // same list handed to setItems; both are taken from
                                                        // data.getCourseinfo() below.
                                                        courseInfos.get(i).setProgress("" + progress);
                                                    }
                                                });

                                                studyRecord = new StudyRecord("" + item.getCourseId(), "" + data.getCurriculum().getId(), "" + userName, "", "" + item.getTotalTime());
                                                // playNow is true, so playback starts at once from
                                                // the item's last position.
                                                playVideo(resDto.getToken() + item.getFilePath(), item.getType(), true, coverImg, item.getLastPosition());
                                                // playRecord is replaced after playVideo, so
                                                // playVideo's addLearnExp closes the previous
                                                // video's span under the previous record.
                                                playRecord = new BookInfo("" + item.getCourseId(), "" + data.getCurriculum().getId(), "" + userId, "play", "");
                                            } else {
                                                // Document chapters close the socket here; the web
                                                // viewer receives socketUrl in its query instead.
                                                disconnectSocket();
                                                // For a non-"1" type, playVideo only shows the
                                                // cover, and this address is not used.
                                                playVideo("http://course.example/" + item.getFilePath(), item.getType(), false, coverImg, -1);

                                                    Bundle bundle = new Bundle();
                                                String pptUrl = resDto.getMessage() + item.getFilePath();
                                                    // "?" and "=" in the file address are escaped, so
                                                    // the viewer's query keeps them inside the file
                                                    // parameter ("x?a=1" becomes "x%3Fa%3D1"); "&" is
                                                    // not escaped.
                                                    bundle.putString("url", "file:///android_asset/whjweb/js/web/viewer.html" + "?file=" + pptUrl.replace("?", "%3F").replace("=", "%3D")
                                                            + "&courseid=" + (item.getCourseId() == null ? "" : URLEncoder.encode(item.getCourseId()))
                                                            + "&activityId=" + (item.getActivityId() == null ? "" : URLEncoder.encode(item.getActivityId()))
                                                            + "&socket=" + socketUrl
                                                            + "&course" +
                                                            "=" + (item.getCourse() == null ? "" : URLEncoder.encode(item.getCourse()))
                                                            + "&totalTime=" + (item.getTotalTime() == null ? "" : URLEncoder.encode(item.getTotalTime())));
                                                    bundle.putString("title", "" + item.getTitle());
                                                    ContainerActivity.start(CourseDetailActivity.this, MyWebViewFragment.class, bundle);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                // Assigned after the handler is installed, which works because the
                                // handler reads courseInfos only when progress arrives.
                                courseInfos = data.getCourseinfo();
                                ((CourseListFragment) pagerAdapter.getItem(0)).setItems(data.getCourseinfo());
                                ((CourseSubjectFragment) pagerAdapter.getItem(1)).setCourseInfo(data.getCourseInfo());
                                ((CourseDetailFragment) pagerAdapter.getItem(2)).setData(data);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(CourseDetailActivity.this, "数据解析异常", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e(TAG, "error :" + new Gson().toJson(resDto));
                }
            }
        });
    }

    /**
     * 向 socket 通道发送事件数据
     *
     * @param event
     * @param data
     */
    private void sendSocketMessage(@NonNull String event, Object data) {
        // Does nothing until connectSocket has created a socket.
        if (socket == null) {
            return;
        }
        try {
            // The data goes out as a single JSON string argument; any emit failure is caught and
            // printed.
            socket.emit(event, new Gson().toJson(data));
            Log.e("tmp", event + "send data:" + new Gson().toJson(data));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * An empty address is ignored. Any existing socket is closed first, and forceNew asks for a
     * new connection rather than a shared one, so each call leaves at most one live socket.
     */
    private void connectSocket(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        disconnectSocket();
        try {
            IO.Options opt = new IO.Options();
            opt.forceNew = true;
            socket =
                    IO.socket(url, opt);
            socket.on("connect", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e("socket", "connect");
                }
            });
            socket.connect();

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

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

    /**
     * Lower bound for reported positions: set to the resume point in playVideo (-1 for documents)
     * and to the full length on completion.
     */
    private float seekSeconds = 0;
    /**
     * Runs on the Timer thread and reports only while the player is in the playing state.
     */
    TimerTask progressTask = new TimerTask() {
        @Override
        public void run() {
            if (studyRecord != null && videoView != null && videoView.getCurrentState() == MyStandardVideoPalyer.CURRENT_STATE_PLAYING) {
                float t = videoView.getCurrentPositionWhenPlaying() / 1000F;
                float stopPosition = Math.max(seekSeconds, t);
                studyRecord.setCurrentTime(String.valueOf(stopPosition));
                // Whole seconds by integer division, as in onDestroy.
                studyRecord.setTotalTime(String.valueOf(videoView.getDuration() / 1000));
                studyRecord.setCount(String.valueOf(++counter));
                // Periodic reports use their own event name, apart from the pause and switch
                // report.
                sendSocketMessage("moblie-study-sum-android", studyRecord);
            }
        }
    };
    private Timer progressTimer = new Timer();

    /**
     * For type "1", closes the running span, loads the stream and wires fullscreen and the play
     * button; for any other type, it hides the player and shows the cover image.
     */
    public void playVideo(String video, String type, boolean playNow, String coverImg, float seek) {
        if ("1".equals(type)) {
            if (playRecord != null) {
                // Closes the previous video's span before the new stream replaces it.
                addLearnExp(playRecord.getTitle(), playRecord.getAuthor(), playRecord.getUrl(), playRecord.getCover(), StopWatch.stop());
            }
            coverImage.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.VISIBLE);
            // ".m3u8" is always appended, so callers pass the stream address without its
            // extension.
            videoView.setUp(video + ".m3u8", true, "视频播放");
            videoView.getTitleTextView().setVisibility(View.GONE);
            videoView.getBackButton().setVisibility(View.GONE);
            videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoHelper.getIsLand() != 0) {
                        videoHelper.resolveByClick();
                    }
                    videoView.startWindowFullscreen(CourseDetailActivity.this, false, true);
                }
            });
            videoView.setBackFromFullScreenListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoHelper.getIsLand() == 0) {
                        videoHelper.resolveByClick();
                    }
                    GSYVideoManager.backFromWindowFull(CourseDetailActivity.this);
                }
            });
            // Example: seek 42.5 starts playback at 42500 ms; zero or -1 starts at the beginning,
            // though seekSeconds still takes the value.
            seekSeconds = seek;
            if (seek > 0) {
                videoView.setSeekOnStart((long) (1000F * seek));
            }


            if (playNow) {
                coverImage.setVisibility(View.GONE);
                videoView.startPlayLogic();
            }
            // The play button's listener is replaced on every call, so it always starts the stream
            // most recently set up.
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    coverImage.setVisibility(View.GONE);
                    videoView.startPlayLogic();
                }
            });
        } else {
            coverImage.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);

            // An empty cover address leaves whatever image is already shown.
            if (TextUtils.isEmpty(coverImg)) return;
            RequestOptions options = new RequestOptions();
            // The default image shows while loading and when loading fails.
            options.error(R.mipmap.img_default).placeholder(R.mipmap.img_default);
            Glide.with(this).load(coverImg).apply(options).into(coverImage);
        }
    }

    /**
     * The span length from StopWatch.stop() travels as text in the description field; the server
     * reply is only logged.
     */
    private void addLearnExp(String title, String author, String url, String cover, long duration) {
        BookInfo bookInfo = new BookInfo();
        bookInfo.setDescription(String.valueOf(duration));
        bookInfo.setTitle(title);
        bookInfo.setAuthor(author);
        bookInfo.setUrl(url);
        bookInfo.setCover(cover);
        HttpClient.post("http://course.example/whj/mobile/learn/addmobileExp.html", new EncryptedRequest().encryptRequest("qgExpLearnLive001", bookInfo), new StringCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("tmp", "服务器无响应，请稍后重试");
            }

            @Override
            public void onResponse(Call call, String success) {
                // Any non-null body counts as success; the reply text is not parsed.
                if (null != success) {
                    Log.e(TAG, "onResponse: 加EXP成功" + success);
                } else {
                    Log.e(TAG, "onResponse: 加EXP失败" + success);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Uses the same average logic as the back button, then hands off to onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (progressBar!=null){
                if (courseInfos != null && courseInfos.size() > 0) {
                    for (int i = 0; i < courseInfos.size(); i++) {
                        scoreSum += Float.valueOf(courseInfos.get(i).getProgress());
                    }
                    scoreAverage = scoreSum / courseInfos.size();
                    if(scoreAverage>0){
                        KeyValuePair pair = new KeyValuePair();
                        pair.setValue(activityId);
                        pair.setKey(scoreAverage+"");
                        EventBus.getDefault().post(pair);
                    }
                }
            }
            Log.d("back", "返回了");
            onBackPressed();
            // Consuming the key stops default back handling, so the hardware back key only goes
            // through the path above.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEventBus(KeyValuePair pair) {
    }
}

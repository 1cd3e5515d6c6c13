/*
 * Shows one resource passed in the Intent. initData reads a parcelable SourceBean and a base URL,
 * and initView fills the title, author, date and remarks views and builds an HLS address for the
 * embedded player. The play button starts playback by hand, and the two fullscreen handlers pair
 * the player's window fullscreen with OrientationUtils rotation. The lifecycle callbacks forward
 * to the player, and onDestroy releases the players and the orientation listener.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.videoplayer.SampleControlVideo;
import com.garrafen.whj_learn.moudle.mine.bean.SourceBean;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.test.VideoModel;

import java.util.ArrayList;
import java.util.Collections;

public class SourceDeatilActivity extends CommenBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.video_view)
    SampleControlVideo videoView;
    @BindView(R.id.tv_source_title)
    TextView tvSourceTitle;
    @BindView(R.id.tv_source_worker)
    TextView tvSourceWorker;
    @BindView(R.id.tv_source_time)
    TextView tvSourceTime;
    @BindView(R.id.tv_source_introduce)
    TextView tvSourceIntroduce;

    private SourceBean source;
    private String baseUrl;
    private String videoUrl;
    private OrientationUtils orientationHelper;
    private View playButton;

    @Override
    public void initView() {
        playButton = findViewById(R.id.playBtn);
        // Ties rotation handling to videoView; both fullscreen listeners consult this helper, and
        // onDestroy releases it.
        orientationHelper = new OrientationUtils(SourceDeatilActivity.this, videoView);
        videoView.setLockLand(true);
        videoView.setThumbPlay(false);
        videoView.setIsTouchWiget(false);
        videoView.setIsTouchWigetFull(false);
        videoView.setNeedLockFull(true);
        videoView.setIfCurrentIsFullscreen(false);
        videoView.setSeekRatio(1);
        videoView.setRotateViewAuto(false);
        videoView.setShowFullAnimation(true);
        videoView.setKeepScreenOn(true);

        // The text views and videoUrl are set only when initData has already stored a non-null
        // source; getNoNullStr guards the title and remarks, while the author is concatenated as
        // is.
        if (source != null) {
            tvSourceTitle.setText(OtherUtils.getNoNullStr(source.getResource_domain_name()));
            tvSourceWorker.setText("作者：" + source.getCreate_name());
            tvSourceTime.setText("上传时间：" + OtherUtils.getDataFormatString(source.getCreate_time(), "yyyy-MM-dd"));
            tvSourceIntroduce.setText(OtherUtils.getNoNullStr(source.getRemarks()));
            // Appends the playlist suffix to the base, so baseUrl "B/" and url "v1" give
            // "B/v1.m3u8".
            videoUrl = baseUrl + source.getUrl() + ".m3u8";
        }

        // A one-entry playlist labelled "标准"; after it is set, the player's own title and back
        // button are hidden so the activity's views show instead.
        videoView.playList(new ArrayList<>(Collections.singletonList(new VideoModel("标准", videoUrl))), true, "视频播放");
        videoView.getTitleTextView().setVisibility(View.GONE);
        videoView.getBackButton().setVisibility(View.GONE);
        videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Screen type 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, so rotation is
                // requested only when the screen is not already landscape, before entering window
                // fullscreen.
                if (orientationHelper.getScreenType() != 0) {
                    orientationHelper.resolveByClick();
                }
                videoView.startWindowFullscreen(SourceDeatilActivity.this, false, true);
            }
        });
        videoView.setBackFromFullScreenListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the fullscreen handler: it rotates back only when the screen is
                // currently landscape, then lets GSYVideoManager restore the normal view.
                if (orientationHelper.getScreenType() == 0) {
                    orientationHelper.resolveByClick();
                }
                GSYVideoManager.backFromWindowFull(SourceDeatilActivity.this);
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏开始播放按钮。
                playButton.setVisibility(View.GONE);
                //手动开始一次播放。
                videoView.startPlayLogic();
            }
        });
    }

    @Override
    public void initData() {
        source = getIntent().getParcelableExtra("source");
        baseUrl = getIntent().getStringExtra("baseurl");

    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        videoView.onVideoResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.onVideoPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every GSY player, not only this one, then detaches the orientation listener;
        // the null check covers a destroy before initView ran.
        GSYVideoManager.releaseAllVideos();
        if (orientationHelper != null) orientationHelper.releaseListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_source_deatil;
    }


}

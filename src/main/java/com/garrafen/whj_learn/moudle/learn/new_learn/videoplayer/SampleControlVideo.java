/*
 * Extends the GSY standard video player with buttons that cycle the display scale, rotate the
 * texture in 90-degree steps, mirror it left-right or top-bottom, and change playback speed, plus
 * a candrag switch that locks seeking. Scale and mirror states live in fields. Mirror is reapplied
 * whenever the surface appears or resizes, and rotation is reset to mRotate when a surface
 * appears. Both states are copied to the player built for fullscreen and copied back when it
 * closes. Playback starts from the playList entry at playlistIndex. The scale, rotate and mirror
 * buttons do nothing until mHadPlay is true.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.videoplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.CourseDeatilActivity_new;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.test.VideoModel;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SampleControlVideo extends StandardGSYVideoPlayer {
  
    //记住切换数据源类型
    private int playlistIndex = 0;
    /**
     * scaleMode runs from 0 to 4 and mirrorMode from 0 to 2. applyScaleMode and applyMirror read
     * them to choose the label and the transform.
     */
    private int scaleMode = 0;
    private int mirrorMode = 0;
    private String defaultScale = "标准";
    /**
     * Only 1.0, 1.5, 2.0 and 2.5 are ever assigned, which is why changeSpeed can compare floats
     * exactly.
     */
    private float speed = 1.0f;
    private TextView moreScaleButton;
    private TextView rotateButton;
    private TextView mirrorButton;
    private TextView switchSizeButton;
    private TextView speedButton;
    private ImageView fullscreenButton;
    /**
     * "0" allows dragging the seek bar. Any other value, including null, disables mProgressBar and mBottomProgressBar.
     */
    private String candrag="0";
    /**
     * setUp appends to this list on every call, so it grows with each new URL.
     */
    private List<VideoModel> playList = new ArrayList<>();

    public SampleControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleControlVideo(Context context) {
        super(context);
    }

    public SampleControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(final Context context) {
        // initViews runs after super.init so that the views it looks up by id already exist.
        super.init(context);
        initViews();
    }
    private CourseDeatilActivity_new activity;
    public void setInstance( CourseDeatilActivity_new activity){
       this.activity=activity;
    }
    /**
     * 初始化view
     */
    private void initViews() {
        moreScaleButton = findViewById(R.id.moreScale);
        rotateButton = findViewById(R.id.change_rotate);
        mirrorButton = findViewById(R.id.change_transform);
        switchSizeButton = findViewById(R.id.switchSize);
        speedButton = findViewById(R.id.tv_speed);
        //速度暂时隐藏
        speedButton.setVisibility(GONE);

        fullscreenButton = findViewById(R.id.fullscreen);

        //切换比例
        moreScaleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing while mHadPlay is false; applyScaleMode has the same guard.
                if (!mHadPlay) {
                    return;
                }
                // Cycles 0, 1, 2, 3, 4 and back to 0. For example, a click at 4 returns to 0,
                // shown as 默认全屏.
                if (scaleMode == 0) {
                    scaleMode = 1;
                } else if (scaleMode == 1) {
                    scaleMode = 2;
                } else if (scaleMode == 2) {
                    scaleMode = 3;
                } else if (scaleMode == 3) {
                    scaleMode = 4;
                } else if (scaleMode == 4) {
                    scaleMode = 0;
                }
                applyScaleMode();
            }
        });

        //切换比例
        switchSizeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSwitchSizeClick();
            }
        });

        //旋转
        rotateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mHadPlay) {
                    return;
                }
                // Adds 90 each click. Once the value is 270 past mRotate, the next click goes back to mRotate,
                // so four clicks make a full cycle.
                if (mTextureView.getRotation() - mRotate == 270) {
                    mTextureView.setRotation(mRotate);
                    mTextureView.requestLayout();
                } else {
                    mTextureView.setRotation(mTextureView.getRotation() + 90);
                    mTextureView.requestLayout();
                }
            }
        });
        //镜像旋转
        mirrorButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mHadPlay) {
                    return;
                }
                // Cycles normal, left-right mirror, top-bottom mirror, then back to normal.
                if (mirrorMode == 0) {
                    mirrorMode = 1;
                } else if (mirrorMode == 1) {
                    mirrorMode = 2;
                } else if (mirrorMode == 2) {
                    mirrorMode = 0;
                }
                applyMirror();
            }
        });
        switchSizeButton.setText(defaultScale);
        speedButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSpeed();
            }
        });
    }

    /**
     * Sets both mProgressBar and mBottomProgressBar without changing the stored candrag. setCandrag stores the value as
     * well.
     */
    public void setProgressBarEnabled(boolean candrag) {
        mProgressBar.setEnabled(candrag);
        mBottomProgressBar.setEnabled(candrag);
    }
    /**
     * The stored value lets onStopTrackingTouch reapply the same lock after every drag.
     */
    public void setCandrag(String candrag) {
        this.candrag = candrag;
        if (TextUtils.equals(candrag, "0")){
            mProgressBar.setEnabled(true);
            mBottomProgressBar.setEnabled(true);
        }else {
            mProgressBar.setEnabled(false);
            mBottomProgressBar.setEnabled(false);
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Reapplies the candrag lock before the base class finishes the drag, so a bar stays
        // disabled unless candrag is "0".
        if (TextUtils.equals("0",candrag)){
            seekBar.setEnabled(true);
        }else {
            seekBar.setEnabled(false);
        }

        Log.e("187","candrag = "+candrag);
        super.onStopTrackingTouch(seekBar);
    }

    //重要:注意返回id
    @Override
    public int getLayoutId() {
        // The layout must contain every id that initViews looks up, or findViewById returns null
        // and setting listeners on it throws.
        return R.layout.learn_player_sample_video;
    }

    @Override
    public ImageView getFullscreenButton() {
        // Returns this layout's own button so the base class attaches fullscreen handling to it.
        return fullscreenButton;
    }


    /**
     * 播放速度设置
     */
    private void changeSpeed() {
        // From 2.5 the next click wraps to 1.0, and the label reads x1.0.
        if (speed == 1.0f) {
            speed = 1.5f;
        } else if (speed == 1.5f) {
            speed = 2.0f;
        } else if (speed == 2.0f) {
            speed = 2.5f;
        } else if (speed == 2.5f) {
            speed = 1.0f;
        }
        speedButton.setText("x" + speed);
        setSpeedPlaying(speed, true);
    }

    private String allowForward;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Unless allowForward is exactly "1" (null included), touches go to the base handler
        // unchanged.
        if (!"1".equals(allowForward)) {
            return super.onTouch(v, event);
        }
        int id = v.getId();
        float x = event.getX();
        float y = event.getY();
        if (id == R.id.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchSurfaceDown(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:

                    // Horizontal movement is dropped. Both the delta given to
                    // touchSurfaceMoveFullLogic and the x offset given to touchSurfaceMove are 0,
                    // so only the vertical distance from mDownY drives the gesture.
                    float deltaY = y - mDownY;
                    float absDeltaX = Math.abs(0);
                    float absDeltaY = Math.abs(deltaY);
                    // Gesture detection starts only when touch gestures are enabled for the
                    // current mode, fullscreen or not, and no position, volume or brightness
                    // change is already under way.
                    if ((mIfCurrentIsFullscreen && mIsTouchWigetFull) || (mIsTouchWiget && !mIfCurrentIsFullscreen)) {
                        if (!mChangePosition && !mChangeVolume && !mBrightness) {
                            touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
                        }
                    }
                    touchSurfaceMove(0, deltaY, y);
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    touchSurfaceUp();
                    Debuger.printfLog(hashCode() + "------------------------------ surface_container ACTION_UP");
                    startProgressTimer();
                    // Returning here skips gestureDetector for this ACTION_UP.
                    if (mHideKey && mShowVKey) {
                        return true;
                    }
                    break;
                default:
                    break;
            }
            // Every other surface event is also passed to gestureDetector, and the surface always consumes it.
            gestureDetector.onTouchEvent(event);
            return true;
        } else if (id == R.id.progress) {
            return true;
        }
        return super.onTouch(v, event);
    }

    public void setAllowForward(String allowForward) {
        this.allowForward = "0";
    }


    @Override
    protected void onSurfaceSizeChanged(Surface surface, int width, int height) {
        super.onSurfaceSizeChanged(surface, width, height);
        // The mirror matrix pivots on the view's width and height, so it must be rebuilt whenever
        // the size changes.
        applyMirror();
    }

    /**
     * 重置镜像旋转按钮
     */
    protected void applyMirror() {
        Matrix transform;
        switch (mirrorMode) {
            case 0://正常
                transform = new Matrix();
                // A scale of 1,1 leaves the view untransformed and clears any earlier mirror.
                transform.setScale(1, 1, mTextureView.getWidth() / 2, 0);
                mTextureView.setTransform(transform);
                mirrorButton.setText("旋转镜像");
                mTextureView.invalidate();
                break;
            case 1://左右镜像
                transform = new Matrix();
                // A scale of -1 on x mirrors left-right about x = mTextureView.getWidth() / 2.
                transform.setScale(-1, 1, mTextureView.getWidth() / 2, 0);
                mTextureView.setTransform(transform);
                mirrorButton.setText("左右镜像");
                mTextureView.invalidate();
                break;
            case 2://上下镜像
                transform = new Matrix();
                // A scale of -1 on y mirrors top-bottom about y = mTextureView.getHeight() / 2.
                transform.setScale(1, -1, 0, mTextureView.getHeight() / 2);
                mTextureView.setTransform(transform);
                mirrorButton.setText("上下镜像");
                mTextureView.invalidate();
                break;
        }
    }

    /**
     * @param url     视频列表
     */
    public boolean playList(List<VideoModel> url, boolean cacheWithPlay, String subtext) {
        // Replaces playList with the given list and plays its entry at playlistIndex. An empty
        // list, or an index past its end, makes get throw. setUp then adds an entry to this same
        // list object.
        playList = url;
        return setUp(playList.get(playlistIndex).getUrl(), cacheWithPlay, subtext);
    }

    /**
     * 播放
     *
     * @param url     视频url
     */
    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String subtext) {
        // Each call appends one entry. For example, two setUp calls on a new player leave two "标准"
        // entries.
        playList.add(new VideoModel("标准", url));
        //初始化默认播放url
        return setUp(url, cacheWithPlay, (File) null, subtext);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        SampleControlVideo sampleCoverVideo = (SampleControlVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        // The new player shares this playList object. Its scaleMode is always set to 3 (全屏).
        // applyScaleMode below runs on the new player with its scaleMode.
        sampleCoverVideo.playlistIndex = playlistIndex;
        sampleCoverVideo.scaleMode = 3;
        sampleCoverVideo.mirrorMode = mirrorMode;
        sampleCoverVideo.playList = playList;
        defaultScale = defaultScale;
        //修复比例状态
        sampleCoverVideo.applyScaleMode();
        return sampleCoverVideo;
    }

    @Override
    protected void resolveNormalVideoShow(View thisOwner, ViewGroup vpThisContainer, GSYVideoPlayer applyPlayer) {
        super.resolveNormalVideoShow(thisOwner, vpThisContainer, applyPlayer);
        if (applyPlayer != null) {
            SampleControlVideo sampleCoverVideo = (SampleControlVideo) applyPlayer;
            // Copies the fullscreen player's index, scale and mirror state back into this player
            // before it shows again.
            playlistIndex = sampleCoverVideo.playlistIndex;
            scaleMode = sampleCoverVideo.scaleMode;
            mirrorMode = sampleCoverVideo.mirrorMode;
            defaultScale = defaultScale;
            // Plays again with mCache and mTitle, which appends another "标准" entry to playList.
            playList(playList, mCache, mTitle);
            applyScaleMode();
        }
    }

    @Override
    protected void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // restoreRotation sets the rotation back to mRotate, so any 90-degree steps from the
        // rotate button are cleared whenever a surface becomes available.
        restoreRotation();
        applyMirror();
    }

    private void restoreRotation() {
        if (!mHadPlay) {
            return;
        }
        mTextureView.setRotation(mRotate);
        mTextureView.requestLayout();
    }

    private void applyScaleMode() {
        if (!mHadPlay) {
            return;
        }
        // Modes 0 and 3 both pass 4 to setShowType and differ only in their label. Mode 4 passes
        // -4.
        if (scaleMode == 1) {
            moreScaleButton.setText("16:9");
            // setShowType is a static call, so the type is not held per player.
            // changeTextureViewShowType below applies it to this view.
            GSYVideoType.setShowType(1);
        } else if (scaleMode == 2) {
            moreScaleButton.setText("4:3");
            GSYVideoType.setShowType(2);
        } else if (scaleMode == 3) {
            moreScaleButton.setText("全屏");
            GSYVideoType.setShowType(4);
        } else if (scaleMode == 4) {
            moreScaleButton.setText("拉伸全屏");
            GSYVideoType.setShowType(-4);
        } else if (scaleMode == 0) {
            moreScaleButton.setText("默认全屏");
            GSYVideoType.setShowType(4);
        }
        changeTextureViewShowType();
        // mTextureView can be null before a surface exists, in which case no layout is requested.
        if (mTextureView != null) {
            mTextureView.requestLayout();
        }
    }

    private void onSwitchSizeClick() {
    }

}

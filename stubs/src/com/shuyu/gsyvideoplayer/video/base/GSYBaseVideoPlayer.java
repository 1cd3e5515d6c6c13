// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player view. It inflates the
// subclass's layout (ids surface_container, start, progress, bottom_progressbar, fullscreen, back,
// title), keeps the play state, and "plays" on the main looper clock: while playing, the position
// goes up 1 s per second of clock up to GSYVideoManager.mediaDurationMs, the progress listener and
// the bars get each step, and the end fires onAutoComplete. No media is decoded.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;

import java.io.File;

public abstract class GSYBaseVideoPlayer extends FrameLayout
        implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    private static final Object FULL_TAG = "gsy_full_window";

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mHadPlay;
    protected String mOriginUrl;
    protected String mTitle;
    protected boolean mCache;
    protected long mSeekOnStart = -1;
    protected int mCurrentPosition;
    protected float mSpeed = 1f;
    protected int mRotate;
    protected float mDownY;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mIsTouchWiget = true;
    protected boolean mIsTouchWigetFull = true;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected boolean mHideKey = true;
    protected boolean mShowVKey;
    protected boolean mLockLand;
    protected boolean mThumbPlay;
    protected boolean mNeedLockFull;
    protected boolean mRotateViewAuto = true;
    protected boolean mShowFullAnimation = true;
    protected float mSeekRatio = 1f;

    protected GSYRenderView mTextureView;
    protected GestureDetector gestureDetector;
    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected View mStartButton;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ViewGroup mTextureViewContainer;

    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected View.OnClickListener mBackFromFullScreenListener;

    private GSYBaseVideoPlayer fullOrigin;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            advance();
        }
    };

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        mTextureViewContainer = findViewById(R.id.surface_container);
        mStartButton = findViewById(R.id.start);
        mProgressBar = findViewById(R.id.progress);
        mBottomProgressBar = findViewById(R.id.bottom_progressbar);
        mFullscreenButton = findViewById(R.id.fullscreen);
        mBackButton = findViewById(R.id.back);
        mTitleTextView = findViewById(R.id.title);
        mTextureView = new GSYRenderView(mTextureViewContainer != null ? mTextureViewContainer : this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnTouchListener(this);
        }
        if (mBackButton != null) {
            mBackButton.setOnClickListener(this);
        }
    }

    // ---- source and playing ----

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, (File) null, title);
    }

    /**
     * The cache path is ignored, nothing is cached and the result is always true; in the library,
     * cacheWithPlay and cachePath make the player cache the stream while it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mOriginUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        return true;
    }

    /** Prepares the source and plays it from the seek-on-start point (or the start). */
    public void startPlayLogic() {
        // Preparing is synchronous here: onStartPrepared, onPrepared and the start of play all
        // happen inside this call, whereas the library prepares the media asynchronously and
        // reports onPrepared later from the player.
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
        GSYVideoManager.setCurrent(this);
        mCurrentPosition = mSeekOnStart > 0 ? (int) Math.min(mSeekOnStart, getDuration()) : 0;
        mSeekOnStart = -1;
        mHadPlay = true;
        // The surface is reported as null and no picture is drawn; in the library this hook gets
        // the render view's real surface.
        onSurfaceAvailable(null);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
        play();
    }

    private void play() {
        mCurrentState = CURRENT_STATE_PLAYING;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    private void advance() {
        if (mCurrentState != CURRENT_STATE_PLAYING) {
            return;
        }
        int duration = getDuration();
        mCurrentPosition = Math.min(duration, mCurrentPosition + (int) (1000 * mSpeed));
        int progress = duration > 0 ? (int) (mCurrentPosition * 100L / duration) : 0;
        setProgressAndTime(progress, 0, mCurrentPosition, duration);
        if (mGSYVideoProgressListener != null) {
            mGSYVideoProgressListener.onProgress(progress, 0, mCurrentPosition, duration);
        }
        if (mCurrentPosition >= duration) {
            mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
            }
            return;
        }
        handler.postDelayed(tick, 1000);
    }

    /** Shows the position on the seek bar and the bottom bar. */
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(progress);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            handler.removeCallbacks(tick);
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            play();
        }
    }

    public void releaseVideo() {
        handler.removeCallbacks(tick);
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public int getCurrentPositionWhenPlaying() {
        return mCurrentPosition;
    }

    public int getDuration() {
        return (int) GSYVideoManager.mediaDurationMs;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    /**
     * soundTouch is ignored, and the speed only scales the step in advance, so 2f moves the
     * position 2000 ms per tick; the library passes both values to its media player.
     */
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        mSpeed = speed;
    }

    // ---- clicks, touches, seek bar ----

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mBackButton && mIfCurrentIsFullscreen && fullOrigin != null) {
            if (fullOrigin.mBackFromFullScreenListener != null) {
                fullOrigin.mBackFromFullScreenListener.onClick(v);
            } else {
                clearFullscreenLayout();
            }
        }
    }

    protected void clickStartIcon() {
        // There is no url check here, so an empty or null url still starts the clock; the library
        // refuses to start without a url.
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
            }
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
            }
            onVideoResume();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Swipes change nothing here because the gesture detector's listener and the touch hooks
        // are empty; the library seeks and sets volume and brightness from them.
        if (v == mTextureViewContainer) {
            gestureDetector.onTouchEvent(event);
        }
        return false;
    }

    protected void touchSurfaceDown(float x, float y) {
        mDownY = y;
    }

    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    protected void touchSurfaceUp() {
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    /**
     * This is empty here, so the controls are never hidden on a timer and the seek bar moves only
     * through advance.
     */
    protected void startDismissControlViewTimer() {
    }

    protected void startProgressTimer() {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mVideoAllCallBack != null) {
            if (mIfCurrentIsFullscreen) {
                mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
            } else {
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
            }
        }
        if (isInPlayingState()) {
            mCurrentPosition = (int) ((long) seekBar.getProgress() * getDuration() / 100);
        }
    }

    // ---- surface (the stand-in reports it available when playback is prepared) ----

    protected void onSurfaceAvailable(Surface surface) {
    }

    protected void onSurfaceSizeChanged(Surface surface, int width, int height) {
    }

    protected void changeTextureViewShowType() {
        mTextureView.requestLayout();
    }

    // ---- full screen ----

    /** Opens a full-screen copy of this player over the activity's content. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored and no bars are hidden, unlike the library, which
        // hides them as asked.
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        full.setTag(FULL_TAG);
        full.fullOrigin = this;
        full.copyStateFrom(this);
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING;
        handler.removeCallbacks(tick);
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GSYVideoManager.setCurrent(full);
        if (playing) {
            full.play();
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    /** Closes this full-screen copy and hands the play state back to the player it came from. */
    public void clearFullscreenLayout() {
        handler.removeCallbacks(tick);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        GSYBaseVideoPlayer origin = fullOrigin;
        if (origin == null) {
            return;
        }
        origin.resolveNormalVideoShow(null, null, (GSYVideoPlayer) this);
        GSYVideoManager.setCurrent(origin);
        if (origin.mCurrentState == CURRENT_STATE_PLAYING) {
            origin.play();
        }
        if (origin.mVideoAllCallBack != null) {
            origin.mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, origin);
        }
    }

    /** Takes the play state back from the full-screen player. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (gsyVideoPlayer != null) {
            copyStateFrom(gsyVideoPlayer);
            mIfCurrentIsFullscreen = false;
        }
    }

    private void copyStateFrom(GSYBaseVideoPlayer other) {
        mOriginUrl = other.mOriginUrl;
        mTitle = other.mTitle;
        mCache = other.mCache;
        mCurrentPosition = other.mCurrentPosition;
        mCurrentState = other.mCurrentState;
        mHadPlay = other.mHadPlay;
        mSpeed = other.mSpeed;
        mVideoAllCallBack = other.mVideoAllCallBack;
        mGSYVideoProgressListener = other.mGSYVideoProgressListener;
    }

    public GSYBaseVideoPlayer getFullOrigin() {
        return fullOrigin;
    }

    /** The full-screen player open over this activity, or null. */
    public static GSYBaseVideoPlayer getFullWindowPlayer(Context context) {
        if (!(context instanceof Activity)) {
            return null;
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        View full = content == null ? null : content.findViewWithTag(FULL_TAG);
        return full instanceof GSYBaseVideoPlayer ? (GSYBaseVideoPlayer) full : null;
    }

    // ---- settings and parts ----

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setBackFromFullScreenListener(View.OnClickListener listener) {
        mBackFromFullScreenListener = listener;
    }

    /**
     * This flag, and those set by setThumbPlay, setIsTouchWiget, setIsTouchWigetFull,
     * setNeedLockFull, setSeekRatio, setRotateViewAuto and setShowFullAnimation, is only stored
     * and never read here; in the library these flags steer locking, touch, rotation and the
     * full-screen animation.
     */
    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        mIsTouchWigetFull = isTouchWigetFull;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        mIfCurrentIsFullscreen = ifCurrentIsFullscreen;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setSeekRatio(float seekRatio) {
        mSeekRatio = seekRatio;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public View getStartButton() {
        return mStartButton;
    }
}

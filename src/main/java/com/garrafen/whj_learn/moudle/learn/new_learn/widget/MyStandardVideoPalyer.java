/*
 * When allowForward is "1", this player extends the GSY standard player so that touch cannot move
 * the play position. Horizontal travel on the surface is zeroed out, and touches on the progress
 * bar are consumed. Vertical drags, down and up handling and the gesture detector still go through
 * the parent's helpers. Any other flag value, including the default null, hands every touch
 * straight to the parent's onTouch.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garrafen.whj_learn.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.Debuger;

/**
 * 控制播放器自带控制条
 */

public class MyStandardVideoPalyer extends StandardGSYVideoPlayer {
    /**
     * Set only through setAllowForward and read on every touch, so it can be changed while a video
     * plays; only the exact string "1" turns on the restricted handling.
     */
    private String allowForward;

    public MyStandardVideoPalyer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyStandardVideoPalyer(Context context) {
        super(context);
    }

    public MyStandardVideoPalyer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime);
    }
    /**
     * 添加手势控制
     * */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The literal is the receiver, so a null flag compares as false and falls back to the
        // parent instead of throwing.
        if (!("1").equals(allowForward)){
            return super.onTouch(v, event);
        }
        int id = v.getId();
        float x = event.getX();
        float y = event.getY();
        // Surface touches follow the parent's down, up and move steps, but the move step never
        // sees horizontal travel.
        if (id == R.id.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchSurfaceDown(x, y);
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    touchSurfaceUp();
                    Debuger.printfLog(hashCode() + "------------------------------ surface_container ACTION_UP");
                    startProgressTimer();
                    // ACTION_UP returns before gestureDetector receives the event when both mHideKey and mShowVKey are set.
                    if (mHideKey && mShowVKey) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE: {
                    // horizontal movement is ignored, so swiping cannot change the play position
                    float deltaX = 0.0F;
                    float deltaY = y - mDownY;
                    float absDeltaX = Math.abs(deltaX);
                    float absDeltaY = Math.abs(deltaY);

                    // A gesture mode is picked only when touch gestures are enabled for the
                    // current fullscreen or inline state and no position, volume or brightness
                    // mode is active yet; the pick is made with absDeltaX fixed at 0.
                    if ((mIfCurrentIsFullscreen && mIsTouchWigetFull) || (mIsTouchWiget && !mIfCurrentIsFullscreen)) {
                        if (!mChangePosition && !mChangeVolume) {

                            if (!mBrightness) {
                                //拖动
                                touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
                            }
                        }
                    }

                    touchSurfaceMove(deltaX, deltaY, y);
                }
                break;
            }
            // Each surface event that did not return early reaches the gesture detector, and
            // returning true consumes the event.
            gestureDetector.onTouchEvent(event);
            return true;
        } else if (id == R.id.progress) {
            // touches on the progress bar are swallowed
            return true;
        }

        return super.onTouch(v, event);
    }

    public void setAllowForward(String allowForward) {
        this.allowForward = allowForward;
    }
}

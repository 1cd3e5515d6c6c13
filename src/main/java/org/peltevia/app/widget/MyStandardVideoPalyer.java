/*
 * Extends the library's standard video player so that, when a string flag equals "1", touches are
 * handled here instead of by the base class. In that mode, drags on the video surface still feed
 * the library's gesture logic, but with horizontal travel forced to zero, and touches on the
 * progress bar are swallowed. Any other flag value, including the initial null, hands every touch
 * to the base class. setAllowForward must be called before the touches it should affect, because
 * onTouch reads the field on each event.
 */
package org.peltevia.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import org.peltevia.app.R;

public class MyStandardVideoPalyer extends StandardGSYVideoPlayer {
    public MyStandardVideoPalyer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyStandardVideoPalyer(Context context) {
        super(context);
    }

    public MyStandardVideoPalyer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These two overrides only delegate, so the layout and the progress display stay the library's
     * own.
     */
    @Override
    public int getLayoutId() {
        return super.getLayoutId();
    }
    @Override
    public void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime);
    }


    /**
     * Only the exact string "1" turns on the restricted handling; because onTouch calls equals on
     * the literal, a null flag does not throw.
     */
    private String allowForward;

    public void setAllowForward(String allowForward) {
        this.allowForward=allowForward;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(!"1".equals(allowForward)){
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
                    // horizontal movement is ignored, so seeking by dragging is disabled
                    float deltaX = 0;
                    float deltaY = y - mDownY;
                    // absDeltaX is always 0 here, so the mode decision in
                    // touchSurfaceMoveFullLogic sees only vertical distance.
                    float absDeltaX = Math.abs(deltaX);
                    float absDeltaY = Math.abs(deltaY);
                    // A gesture mode is picked only when touch gestures are enabled for the
                    // current screen state and none of the position, volume or brightness flags is
                    // set yet.
                    if ((mIfCurrentIsFullscreen && mIsTouchWigetFull
                                    || mIsTouchWiget && !mIfCurrentIsFullscreen)
                            && !mChangePosition
                            && !mChangeVolume
                            && !mBrightness) {
                        touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
                    }
                    touchSurfaceMove(deltaX, deltaY, y);
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    touchSurfaceUp();
                    Debuger.printfLog(hashCode() + "------------------------------ surface_container ACTION_UP");
                    startProgressTimer();
                    // When mHideKey and mShowVKey are both true, the up event returns here and is not
                    // passed on to gestureDetector below.
                    if (mHideKey && mShowVKey) {
                        return true;
                    }
                    break;
                default:
                    break;
            }

            // Every surface event reaches gestureDetector except the early return on up, and the
            // touch is always consumed.
            gestureDetector.onTouchEvent(event);
            return true;
        } else if (id == R.id.progress) {
            // Returning true consumes every progress-bar touch here, so the base class never
            // handles it.
            return true;
        } else {
            return super.onTouch(v, event);
        }
    }

}

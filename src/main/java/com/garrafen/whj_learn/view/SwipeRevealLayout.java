/*
 * Slides the last child sideways over the first child by changing only its translationX, and the
 * first child's width sets how far it can go. onInterceptTouchEvent watches each gesture and takes
 * it over once it is clearly horizontal. onTouchEvent then drags the row within [-width, 0] and,
 * on release, snaps it through setOpened. The opened flag is shared with onLayout, which reapplies
 * the offset after every layout, and the listener hears only real changes of state.
 */
package com.garrafen.whj_learn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row that slides left to reveal the action behind it. The first child is the action (e.g. the
 * delete button), the last child the row itself. Dragging the row more than half the action's
 * width and letting go leaves it open; less closes it again.
 */
public class SwipeRevealLayout extends FrameLayout {

    public interface OnStateChangeListener {
        void onStateChanged(SwipeRevealLayout layout, boolean opened);
    }

    /**
     * Distance in pixels a finger may move before it counts as a drag, scaled for the display by
     * the platform.
     */
    private final int touchSlop;
    private boolean opened;
    private boolean dragging;
    private float downX;
    private float downY;
    /**
     * Row offset when the finger went down; moves are added to it, so a drag that starts from the
     * open position continues from there.
     */
    private float downTranslation;
    private OnStateChangeListener stateChangeListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isOpened() {
        return opened;
    }

    public void open() {
        setOpened(true);
    }

    public void close() {
        setOpened(false);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    private void setOpened(boolean open) {
        View row = row();
        if (row != null) {
            // Applied on every call, even when the state stays the same, so a released half-drag
            // still snaps fully open or shut.
            row.setTranslationX(open ? -revealWidth() : 0);
        }
        if (opened != open) {
            opened = open;
            if (stateChangeListener != null) {
                stateChangeListener.onStateChanged(this, open);
            }
        }
    }

    private View row() {
        // With fewer than two children there is no row to move, and revealWidth returns 0 in the
        // same case.
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    private int revealWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // the action's width is known only now
        View row = row();
        if (row != null) {
            row.setTranslationX(opened ? -revealWidth() : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Recorded here too because when a child consumes the down event, this layout's
                // onTouchEvent never sees it, yet its move handling needs these starting values.
                downTranslation = row() == null ? 0 : row().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Example: with a slop of 8 px, a move of dx = 20, dy = 5 starts a drag, while dx
                // = 20, dy = 30 is left to a vertical scroller.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // Keeps ancestors such as a scrolling list from taking the rest of the
                    // gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View row = row();
        if (row == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downTranslation = row.getTranslationX();
                // Claims the gesture when no child took the down event, so later moves arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = downTranslation + ev.getX() - downX;
                // Clamped to [-revealWidth, 0]: with a 200 px action, a finger 250 px left of its
                // start from closed gives -250, held at -200, and moving right past the start is
                // held at 0.
                row.setTranslationX(Math.max(-revealWidth(), Math.min(0, x)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Opens only past half the width: with 200 px, -120 < -100 snaps to -200, while
                // -80 snaps back to 0.
                setOpened(row.getTranslationX() < -revealWidth() / 2f);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}

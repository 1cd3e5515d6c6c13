/*
 * A ScrollView that reports scroll progress over the first fifth of the screen height to one
 * listener. It also takes over drags that move more vertically than horizontally.
 */
package com.garrafen.whj_learn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class FScrollView extends ScrollView{

    public FScrollView(Context context, AttributeSet attr) {
        super(context, attr);
    }
    public interface OnScrollListener{
        /**
         * 滚动缩放进度
         *
         * @param progress
         * 0 - 1
         */
        public void onScroll(float progress);
    }

    private OnScrollListener listener;

    public void setListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);

        // Progress is scrollY divided by a fifth of the screen height, capped at 1. On a 1920px
        // screen the span is 384, so scrollY 192 reports 0.5 and anything from 384 up reports 1.
        if (null != listener) {
            int scrollY = getScrollY();
            int height = getContext().getResources().getDisplayMetrics().heightPixels;
            if (scrollY <= height / 5f)
                listener.onScroll(scrollY / (height / 5f));
            else
                listener.onScroll(1);
        }
    }
    /**
     * Position of the previous event, updated on every action, so each move is compared with the
     * last event rather than with the down point.
     */
    private float lastX = 0, lastY = 0;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        float curX = ev.getX();
        float curY = ev.getY();

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The down event still reaches ScrollView so it can record its starting state, but
                // its answer is discarded and down is never intercepted.
                super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // 当水平拖动的距离小于竖直拖动的距离时 拦截事件
                if (Math.abs(curX - lastX) < Math.abs(curY - lastY)) {
                    intercept = true;
                }

                break;
            case MotionEvent.ACTION_UP:
                break;

            default:
                break;
        }

        lastX = curX;
        lastY = curY;
        return intercept;
    }

}

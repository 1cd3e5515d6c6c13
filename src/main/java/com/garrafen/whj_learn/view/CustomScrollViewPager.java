/*
 * A ViewPager whose swipe paging depends on a flag that starts false, so pages cannot be dragged
 * until setScrollable(true) is called.
 */
package com.garrafen.whj_learn.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomScrollViewPager extends ViewPager {
    public CustomScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    //申明标志位
    private boolean scrollable=false;
    public void setScrollable(boolean scrollable){
        this.scrollable=scrollable;
    }
    /**
     * The && short-circuits, so while the flag is false ViewPager never sees the event and never
     * takes it from children; only touch handling is gated.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //返回标志位，设为False，ViewPager就不能滑动了；设为True，ViewPager就可以滑动
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //返回标志位，设为False，ViewPager就不能滑动了；设为True，ViewPager就可以滑动
        return scrollable && super.onTouchEvent(ev);
    }
}

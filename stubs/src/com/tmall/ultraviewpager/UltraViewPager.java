// Stand-in for UltraViewPager (com.tmall.ultraviewpager), which no registry serves here:
// a banner container holding one ViewPager; the adapter it is given is shown through
// UltraViewPagerAdapter.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class UltraViewPager extends RelativeLayout {
    private final ViewPager viewPager;

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter == null ? null : new UltraViewPagerAdapter(adapter));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}

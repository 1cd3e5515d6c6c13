// Stand-in for UltraViewPager (com.tmall.ultraviewpager), which no registry serves here:
// the adapter UltraViewPager puts on its ViewPager, passing every page through to the
// adapter the app gave it.
package com.tmall.ultraviewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class UltraViewPagerAdapter extends PagerAdapter {
    private final PagerAdapter adapter;

    public UltraViewPagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    /** The number of pages of the app's adapter. */
    public int getRealCount() {
        return adapter.getCount();
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return adapter.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        adapter.destroyItem(container, position, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }
}

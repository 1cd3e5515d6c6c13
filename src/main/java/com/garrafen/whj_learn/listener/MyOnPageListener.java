package com.garrafen.whj_learn.listener;

import android.support.v4.view.ViewPager;

public abstract class MyOnPageListener implements ViewPager.OnPageChangeListener {


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        onPageChanged(position);
    }

    public abstract void onPageChanged(int position);



    @Override
    public void onPageScrollStateChanged(int state) {

    }

}

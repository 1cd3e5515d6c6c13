/*
 * A fragment pager adapter over two parallel lists: pages and their titles.
 */
package com.garrafen.whj_learn.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter{
    private List<Fragment>fragments;
    private List<String>titles;
    @Override
    public Fragment getItem(int position) {
        // A null fragment list reads as zero pages with no item.
        if (fragments==null){
            return null;
        }
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        if (fragments==null){
            return 0;
        }
        return fragments.size();
    }
    @Override
    public CharSequence getPageTitle(int position){
        // titles has no null check, so it must be set and at least as long as fragments whenever
        // titles are requested.
        return titles.get(position);
    }

    protected MyPagerAdapter() {
        super(null);
    }
}

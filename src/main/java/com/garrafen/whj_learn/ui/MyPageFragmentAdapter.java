/*
 * Pages a fixed list of CommenBaseFragment instances: position n returns the nth list entry, and
 * the page count is the list size, so the list must hold a fragment for every position the pager
 * requests.
 */
package com.garrafen.whj_learn.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garrafen.whj_learn.base.CommenBaseFragment;

import java.util.List;

public class MyPageFragmentAdapter extends FragmentPagerAdapter{
    private List<CommenBaseFragment> fragments;

    public MyPageFragmentAdapter(FragmentManager fm, List<CommenBaseFragment> list) {
        super(fm);
        this.fragments = list;
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

/*
 * Supplies a ViewPager with three fixed course pages (the list, the subject text and the detail
 * summary), created once when the adapter is built and then served by index. Each page supplies
 * its own title through PageTitleProvider, so every fragment placed in the list must implement
 * that interface, or getPageTitle throws a ClassCastException.
 */
package org.peltevia.app.amodule.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.peltevia.app.amodule.fragment.CourseDetailFragment;
import org.peltevia.app.amodule.fragment.CourseListFragment;
import org.peltevia.app.amodule.fragment.CourseSubjectFragment;

public class CourseFragmentViewPager extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<Fragment>(3){{
        add(CourseListFragment.newInstance());
        add(CourseSubjectFragment.newInstance());
        add(CourseDetailFragment.newInstance());
    }} ;


    public CourseFragmentViewPager(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return ((PageTitleProvider)fragments.get(position)).getTitle();
    }

    public interface PageTitleProvider{
        String getTitle();
    }
}

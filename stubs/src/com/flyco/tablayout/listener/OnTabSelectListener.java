// Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry serves: the tab listener.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** a tab other than the current one was tapped and is now current */
    void onTabSelect(int position);

    /** the current tab was tapped again */
    void onTabReselect(int position);
}

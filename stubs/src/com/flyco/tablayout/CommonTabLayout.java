// Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry serves: a row of text tabs
// made from the tab data's titles; tapping one makes it current and tells the listener.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.test.ListItemSource;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private final ArrayList<ListItemSource> tabData = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Empty data leaves no tabs here; the library throws IllegalStateException for null or empty
     * tab data.
     */
    public void setTabData(ArrayList<ListItemSource> data) {
        tabData.clear();
        tabData.addAll(data);
        if (currentTab >= tabData.size()) {
            currentTab = 0;
        }
        removeAllViews();
        for (int i = 0; i < tabData.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabData.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(16, 8, 16, 8);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateSelection();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) listener.onTabReselect(position);
        } else {
            setCurrentTab(position);
            if (listener != null) listener.onTabSelect(position);
        }
    }

    /**
     * Shows selection only through setSelected; the library recolors titles and icons and moves an
     * indicator.
     */
    private void updateSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == currentTab);
        }
    }
}

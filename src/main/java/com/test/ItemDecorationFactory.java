/*
 * Creates a vertical DividerItemDecoration for a RecyclerView from the context given to with();
 * each build() returns a new decoration.
 */
package com.test;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

/**
 * 列表分隔线：ItemDecorationFactory.with(context).build() 给竖向列表的每行之间画一条线
 */
public class ItemDecorationFactory {
    private final Context context;

    private ItemDecorationFactory(Context context) {
        this.context = context;
    }

    public static ItemDecorationFactory with(Context context) {
        return new ItemDecorationFactory(context);
    }

    public RecyclerView.ItemDecoration build() {
        // VERTICAL suits a vertically scrolling list, and the divider drawable comes from the
        // context's theme.
        return new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    }
}

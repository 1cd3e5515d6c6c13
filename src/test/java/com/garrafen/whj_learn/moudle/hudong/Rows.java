package com.garrafen.whj_learn.moudle.hudong;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A list's row view: lays the list out large enough for every row first. */
final class Rows {
    private Rows() {
    }

    static View row(RecyclerView list, int position) {
        int size = View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 20000, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

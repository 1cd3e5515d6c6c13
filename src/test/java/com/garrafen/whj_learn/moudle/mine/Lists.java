/*
 * Static helpers that read a RecyclerView's item count and fetch, read or tap the view bound at an
 * adapter position. They lay the list out first so that the view exists.
 */
package com.garrafen.whj_learn.moudle.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/** Reads and taps the rows of a RecyclerView in a test. */
final class Lists {
    private Lists() {
    }

    static int count(RecyclerView rv) {
        // Returns zero while no adapter is set, so idle waits can start polling before the screen
        // attaches one.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static View row(RecyclerView rv, int position) {
        // Lays out a list 1080 wide and up to 20000 tall, scrolls, then lays out again, because
        // scrollToPosition only takes effect on the next layout pass. If the position is still not
        // bound, findViewHolderForAdapterPosition returns null and reading itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    static void tap(RecyclerView rv, int position, int id) {
        row(rv, position).findViewById(id).performClick();
    }
}

/*
 * Adapter that always reports five rows of the item_test layout and binds no data to them,
 * whatever items the base ListBaseAdapter holds.
 */
package com.garrafen.whj_learn.moudle.exam;

import android.content.Context;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;

public class TestAdapter extends ListBaseAdapter<Object> {

    public TestAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_test;
    }

    @Override
    public void renderItem(SuperViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 5;
    }
}

/*
 * Lists personal-record fields as name/value rows and aligns each value by whether it fits. The
 * value's text width is measured when the row is bound. A posted task then compares that width
 * with the TextView's width once layout has given the view one. Wide values are left-aligned and
 * short ones right-aligned. Taps on the row's RelativeLayout go to the optional
 * OnItemClickListener with the row position.
 */
package com.garrafen.whj_learn.moudle.mine.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.mine.bean.PersonalinfoBean;

public class DanInfoAdapter extends ListBaseAdapter<PersonalinfoBean.DataBean> {
    private OnItemClickListener itemClickListener;

    public DanInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_danan_two_item;
    }

    @Override
    public void renderItem(final SuperViewHolder viewHolder, final int position) {
        PersonalinfoBean.DataBean item = getItems().get(position);
        RelativeLayout relativeLayout = viewHolder.findView(R.id.re_cls);
        TextView nameText = viewHolder.findView(R.id.tv_name);
        final TextView valueText = viewHolder.findView(R.id.tv_value);
        /**
         * 信息名称
         */
        nameText.setText(item.getFieldName());

        // Measured with the view's own paint, so the width reflects its current text size. It is
        // computed once per bind and captured by the posted task below.
        final int textWidth = (int) valueText.getPaint().measureText(item.getFieldValue());
        /**
         * 信息值
         */
        valueText.setText(item.getFieldValue());

        // Posting defers the comparison until after the pending layout pass, because a freshly
        // inflated view reports a width of 0 until it is laid out.
        valueText.post(new Runnable() {
            @Override
            public void run() {
                // Example: a 300 px value in a 200 px view is left-aligned so it wraps from the
                // left edge, and a 120 px value is right-aligned. Both branches set gravity, so a
                // recycled row never keeps the previous value's alignment.
                if (textWidth > valueText.getWidth()) {
                    valueText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                } else {
                    valueText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                }
            }
        });
        /**
         * 点击事件
         */
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a null listener simply drops the tap.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

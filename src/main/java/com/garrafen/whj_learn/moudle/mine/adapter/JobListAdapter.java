/*
 * Renders job-change rows into the education item layout and reuses its view ids for other fields.
 * The getBdhgw value goes into the bracketed slot. The position goes into the title line, and the
 * change time and previous position go into the two lower lines. Taps on the row's
 * ConstraintLayout reach the optional OnItemClickListener with the row position.
 */
package com.garrafen.whj_learn.moudle.mine.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.mine.bean.DananJobListBean;

public class JobListAdapter extends ListBaseAdapter<DananJobListBean.DataBean> {
    private OnItemClickListener itemClickListener;

    public JobListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_danan_education_item;
    }

    @Override
    public void renderItem(SuperViewHolder viewHolder, final int position) {
        final DananJobListBean.DataBean item = getItems().get(position);

        ConstraintLayout constraintLayout = viewHolder.findView(R.id.ll_1);
        // tv_xueli, tv_title1, tv_time1 and tv_address1 belong to the shared education layout;
        // here they carry job-change fields.
        TextView textView = viewHolder.findView(R.id.tv_xueli);
        TextView titleText = viewHolder.findView(R.id.tv_title1);
        TextView timeText1 = viewHolder.findView(R.id.tv_time1);
        TextView timeText2 = viewHolder.findView(R.id.tv_address1);
        // TextUtils.isEmpty is true for both null and "", so the label is cleared instead of
        // showing empty brackets. Setting "" explicitly also wipes whatever a recycled row showed
        // before.
        if (TextUtils.isEmpty(item.getBdhgw())) {
            textView.setText("");
        } else {
            textView.setText("[" + item.getBdhgw() + "]");
        }
        titleText.setText("职位：" + item.getBdhzw());
        timeText1.setText("岗位变动时间：" + item.getBdsj());
        timeText2.setText("变动前职位：" + item.getBdqzw());
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked when tapped, so a null listener drops the tap.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

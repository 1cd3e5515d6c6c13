/*
 * Renders education-history rows: the study level in square brackets, the school, and the entry
 * and graduation times with Chinese captions. The row layout mine_activity_danan_education_item is
 * shared with JobListAdapter, which writes job fields into the same view ids. Taps on the row's
 * ConstraintLayout reach the optional OnItemClickListener with the row position.
 */
package com.garrafen.whj_learn.moudle.mine.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.mine.bean.EducationListBean;

public class EducationListAdapter extends ListBaseAdapter<EducationListBean.DataBean> {
    private OnItemClickListener itemClickListener;

    public EducationListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_danan_education_item;
    }

    @Override
    public void renderItem(SuperViewHolder viewHolder, final int position) {
        final EducationListBean.DataBean item = getItems().get(position);
        ConstraintLayout constraintLayout = viewHolder.findView(R.id.ll_1);
        TextView degreeText = viewHolder.findView(R.id.tv_xueli);
        TextView schoolText = viewHolder.findView(R.id.tv_title1);
        TextView inTimeText = viewHolder.findView(R.id.tv_time1);
        // These ids come from the shared layout; JobListAdapter fills the same four views with
        // different fields.
        TextView outTimeText = viewHolder.findView(R.id.tv_address1);
        /**
         * 学历层次
         */
        degreeText.setText("[" + item.getStudyLevel() + "]");
        /**
         * 毕业院校
         */
        schoolText.setText(item.getByyx());
        /**
         * 入学时间
         */
        inTimeText.setText("入学时间：" + item.getRxsj());
        /**
         * 毕业时间
         */
        outTimeText.setText("毕业时间：" + item.getBysj());
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so a null listener drops the tap and a listener set after
                // binding still receives it.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }

            }
        });
    }

    /**
     * Replaces any earlier listener; null disables row taps.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

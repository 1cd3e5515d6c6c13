/*
 * Fills each row of a training-record list from an AdaptiveBean. Eight labels receive the class
 * name, start and end dates, host and implementing units, hours, training mode, completion method
 * and exam result, and all but the class name carry a fixed Chinese caption in front.
 * ListBaseAdapter holds the item list, inflates the layout returned by getLayoutId and calls
 * renderItem for each bound position. A tap anywhere on the row's ConstraintLayout goes to the
 * optional OnItemClickListener as the adapter position.
 */
package com.garrafen.whj_learn.moudle.mine.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.mine.bean.AdaptiveBean;

public class AdaptiveListAdapter extends ListBaseAdapter<AdaptiveBean> {
    /**
     * Optional; while it is null, row taps are ignored.
     */
    private OnItemClickListener itemClickListener;

    public AdaptiveListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_adaptive_item;
    }

    @Override
    public void renderItem(SuperViewHolder viewHolder, int position) {
        // The bean is looked up by position in the base adapter's list, so position must lie
        // inside that list's bounds.
        final AdaptiveBean item = getItems().get(position);
        ConstraintLayout constraintLayout = viewHolder.findView(R.id.ll_1);
        TextView titleText = viewHolder.findView(R.id.tv_title1);
        TextView timeText = viewHolder.findView(R.id.tv_time1);
        TextView typeText = viewHolder.findView(R.id.tv_adress);
        TextView hourText = viewHolder.findView(R.id.tv_study_time);
        TextView lStudyText = viewHolder.findView(R.id.tv_study_type);
        TextView trainStyleText = viewHolder.findView(R.id.tv_study_end_type);
        TextView scoreText = viewHolder.findView(R.id.tv_study_num);
        TextView organizerText = viewHolder.findView(R.id.tv_adress_ss);

        /**
         * 开训--结训时间
         */
        timeText.setText("培训时间：" + item.getStartdate() + " - " + item.getEnddate());
        /**
         * 培训班名称
         */
        titleText.setText(item.getClassname());
        /**
         * 举办单位
         */
        typeText.setText("举办单位：" + item.getHostdepname());
        /**
         * 培训学时
         */
        hourText.setText("培训学时：" + item.getClasshour() + "学时");
        /**
         * 培训形式
         */
        lStudyText.setText("培训形式：" + item.getStudy_mode());
        /**
         * 结业方式
         */
        trainStyleText.setText("结业方式：" + item.getTrainingmode());
        /**
         * 考试成绩
         */
        scoreText.setText("考试成绩：" + item.getExamResults());
        /**
         * 实施单位
         */
        organizerText.setText("实施单位：" + item.getUndertaking_unit_id());
        /**
         * 点击事件
         */
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the tap happens, not when the row is bound, so a listener
                // registered after the rows are shown still receives their taps.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns row taps off.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

/*
 * Lists study-hour history records. Each row shows the title, the hour type with a label, the
 * number of hours and the time they were obtained. The obtain time is turned into a yyyy-MM-dd
 * string by OtherUtils.getMillon, a different helper from the one the exam history adapter uses.
 * No click handler is attached to any view, so rows are display-only.
 */
package com.garrafen.whj_learn.moudle.mine.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.mine.bean.LearnHoursHistoryBean;
import com.garrafen.whj_learn.utils.OtherUtils;

public class StudyHoursHistoryAdapter extends ListBaseAdapter<LearnHoursHistoryBean.PageObjectBean> {
     /**
      * Keeps the Context passed to the constructor, in addition to passing it to the base class.
      */
     Context context;
    int selectedPosition = -1;
    public StudyHoursHistoryAdapter(Context context) {
        super(context);
        this.context=context;
    }
    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_mine_studyhours_list_item;
    }

    @Override
    public void renderItem(SuperViewHolder holder, int position) {
        LearnHoursHistoryBean.PageObjectBean item = getItems().get(position);
       ConstraintLayout csl= holder.findView(R.id.csl);
        TextView tvTitle2 = holder.findView(R.id.tv_title);
        TextView tvCount2 = holder.findView(R.id.tv_count);
        TextView tvScore2= holder.findView(R.id.tv_score);
        TextView tvTime2= holder.findView(R.id.tv_time);
        TextView tvState2= holder.findView(R.id.tv_state);
        LinearLayout ll_hours = holder.findView(R.id.ll_hours);
        TextView tv_hours = holder.findView(R.id.tv_hours);
        tvTitle2.setText(item.getUHOU011());//标题
        // The hour type is shown as returned after its label, with no mapping from code to text.
        tvCount2.setText("学时类型："+item.getUHOU002());
        // Prefixing an empty string makes the argument a String whatever type the getter returns.
        // That keeps this call off the setText(int) overload, which would treat a number as a
        // string resource id.
        tv_hours.setText(""+item.getUHOU006());
        // This uses OtherUtils.getMillon instead of getDataFormatString, with a date-only pattern.
        tvTime2.setText("获取时间："+ OtherUtils.getMillon(item.getUHOU008(),"yyyy-MM-dd"));
    }
     OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
    }

}

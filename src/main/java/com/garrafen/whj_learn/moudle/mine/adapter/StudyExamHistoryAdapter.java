/*
 * Lists a user's exam history. Each row shows a title, a second text line, the exam time, the
 * score and a pass state. The exam time goes through OtherUtils.getDataFormatString with a pattern
 * down to minutes; the other values are shown as the bean returns them. A tap on the row container
 * hands the row position to the registered listener.
 */
package com.garrafen.whj_learn.moudle.mine.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.mine.bean.LearnExamHostoryBean;
import com.garrafen.whj_learn.utils.OtherUtils;

public class StudyExamHistoryAdapter extends ListBaseAdapter<LearnExamHostoryBean.PageObjectBean> {
    private OnItemClickListener onItemClickListener;
    /**
     * Keeps the Context passed to the constructor, in addition to passing it to the base class.
     */
    private Context context;
    private int selectedPosition=-1;
    public StudyExamHistoryAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_mine_studyandpractice_list_item;
    }

    @Override
    public void renderItem(SuperViewHolder holder, int position) {
        LearnExamHostoryBean.PageObjectBean item = getItems().get(position);
        ConstraintLayout csl= holder.findView(R.id.csl);
        TextView tvTitle = holder.findView(R.id.tv_title);
        TextView tvCount = holder.findView(R.id.tv_count);
        TextView tvScore= holder.findView(R.id.tv_score);
        TextView tvTime= holder.findView(R.id.tv_time);
        TextView tvState= holder.findView(R.id.tv_state);
        tvTitle.setText(item.getTact004());
        tvCount.setText(item.getOrga012());
        // This pattern includes hours and minutes, unlike the date-only pattern used for the hours
        // history.
        tvTime.setText("参考时间："+ OtherUtils.getDataFormatString(item.getEgra008(),"yyyy-MM-dd HH:mm"));
        // The score is joined to its prefix as returned, with no rounding or unit added.
        tvScore.setText("分数："+item.getEgra013());
        // The pass-state text comes straight from getIsPass. No code is mapped to a label here.
        tvState.setText(item.getIsPass());

        // With no listener registered, the tap is ignored.
        csl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

/*
 * Binds LearnPracticeHistoryBean.PageObjectBean records into practice-history rows, each value
 * shown after its label: the title, the start and end values, the percentage and the total count.
 * The start and end values are passed to OtherUtils.getDataFormatString with the pattern
 * yyyy-MM-dd HH:mm. A tap on a row's container goes to one PracticeHistoryItemClickListener, if
 * set, as the row position.
 */
package com.garrafen.whj_learn.moudle.mine.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.mine.bean.LearnPracticeHistoryBean;
import com.garrafen.whj_learn.utils.OtherUtils;

public class StudyPracticeHistoryAdapter extends ListBaseAdapter<LearnPracticeHistoryBean.PageObjectBean> {
    public StudyPracticeHistoryAdapter(Context context) {
        super(context);
        this.context=context;
    }

    private Context context;
    private int selectedPosition = -1;
    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_mine_studyandpractice_list_item;
    }

    @Override
    public void renderItem(SuperViewHolder holder, final int position) {
        LearnPracticeHistoryBean.PageObjectBean bean=getItems().get(position);
        ConstraintLayout csl=holder.findView(R.id.csl);
        TextView title=holder.findView(R.id.tv_title);
        TextView count=holder.findView(R.id.tv_count);
        TextView score=holder.findView(R.id.tv_score);
        TextView time=holder.findView(R.id.tv_time);
        TextView state=holder.findView(R.id.tv_state);

        title.setText(bean.getTestactivityname());

        // The view ids do not match what they show: tv_count receives the start time and tv_time
        // the end time, while tv_score gets getNumPercent and tv_state gets getAllNum.
        count.setText("开始时间："+ OtherUtils.getDataFormatString(bean.getEGRA008(),"yyyy-MM-dd HH:mm"));
        time.setText("结束时间："+ OtherUtils.getDataFormatString(bean.getEGRA009(),"yyyy-MM-dd HH:mm"));

        // Both values are appended as returned, and no percent sign or unit is added here.
        score.setText("正确率："+bean.getNumPercent());
        state.setText("练习题数："+bean.getAllNum());

        csl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered the tap is ignored; the position passed is the one
                // captured when this row was bound.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    private PracticeHistoryItemClickListener itemClickListener;

    public void setOnItemClickListener(PracticeHistoryItemClickListener listener) {
        this.itemClickListener = listener;
    }
    public interface PracticeHistoryItemClickListener {
        void onItemClick(int position);
    }

}

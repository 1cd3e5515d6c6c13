/*
 * Shows competition records in the same row layout as SkillAppralListAdapter. The tv_xueli badge
 * shows the total score, and the other views show a start-to-end competition period, the
 * competition name and its venue. Values are shown as the bean returns them, joined to fixed
 * prefixes. Tapping the row container passes the row position to the registered listener, if one
 * is set.
 */
package com.garrafen.whj_learn.moudle.mine.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.mine.bean.DananSkillBean;

public class SkillListAdapter extends ListBaseAdapter<DananSkillBean.DataBean> {
    private OnItemClickListener onItemClickListener;

    public SkillListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_danan_education_item;
    }

    @Override
    public void renderItem(SuperViewHolder holder, int position) {
        DananSkillBean.DataBean item = getItems().get(position);
        ConstraintLayout csl = holder.findView(R.id.ll_1);
        TextView tvState = holder.findView(R.id.tv_xueli);
        TextView tvTitle = holder.findView(R.id.tv_title1);
        TextView tvTime = holder.findView(R.id.tv_time1);
        TextView tvCount = holder.findView(R.id.tv_address1);
        // The score is wrapped in brackets with a points suffix, so a score of 85 becomes "[85分]".
        tvState.setText("["+item.getZcj()+"分]");
        // Start and end are joined with " - " and not formatted: a start S and an end E show as
        // the prefix followed by "S - E".
        tvTime.setText("竞赛时间："+item.getKssj()+" - "+item.getJssj());
        // The title gets no prefix, unlike the other three fields.
        tvTitle.setText(item.getBsmc());
        tvCount.setText("竞赛地点：" + item.getBsdd());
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

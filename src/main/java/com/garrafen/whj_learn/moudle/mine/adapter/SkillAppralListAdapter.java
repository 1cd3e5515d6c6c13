/*
 * Shows skill appraisal records in the row layout shared with SkillListAdapter, filling the same
 * four text views with appraisal date, title, level and appraising unit. Each bean value is joined
 * to a fixed label prefix as returned. The level is wrapped in square brackets instead. A tap on
 * the row container reports the row position to the registered listener, if there is one.
 */
package com.garrafen.whj_learn.moudle.mine.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.mine.bean.DananSkillappralBean;

public class SkillAppralListAdapter extends ListBaseAdapter<DananSkillappralBean.DataBean> {
    private OnItemClickListener onItemClickListener;

    public SkillAppralListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_danan_education_item;
    }

    @Override
    public void renderItem(SuperViewHolder holder, int position) {
        DananSkillappralBean.DataBean item = getItems().get(position);
        ConstraintLayout csl = holder.findView(R.id.ll_1);
        TextView tvState = holder.findView(R.id.tv_xueli);
        TextView tvTitle = holder.findView(R.id.tv_title1);
        TextView tvTime = holder.findView(R.id.tv_time1);
        // In this adapter, the view with id tv_address1 shows the appraising-unit text.
        TextView tvCount = holder.findView(R.id.tv_address1);
        tvTime.setText("鉴定时间：" + item.getJdrq());
        tvTitle.setText("鉴定职名：" + item.getJdzm());
        // The tv_xueli view from the shared layout holds the level here, so a level of 3 shows as
        // "[3]".
        tvState.setText("[" + item.getAppraisalLevel() + "]");
        tvCount.setText("鉴定单位：" + item.getJdjg());
        // The row container is the tap target. With no listener set, the tap is ignored.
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

/*
 * Binds offline training-class rows: the major as title, the class name, start date and place,
 * plus a badge shown when the item reports isNew. Taps on the row container are forwarded to the
 * host listener with the row's bound position.
 */
package com.garrafen.whj_learn.moudle.home.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.home.bean.TrainListBean1;
import com.garrafen.whj_learn.utils.OtherUtils;

public class InteractNewsAdapter extends ListBaseAdapter<TrainListBean1.TrainListBean> {

    private InteractNewsItemClickListener itemClickListener;

    public InteractNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_interactadaper_item;
    }

    @Override
    public void renderItem(SuperViewHolder holder, final int position) {
        TrainListBean1.TrainListBean mData = getItems().get(position);
        ConstraintLayout csl = (ConstraintLayout) holder.findView(R.id.csl);
        TextView tv_content = (TextView) holder.findView(R.id.tv_content);
        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        TextView tv_state = (TextView) holder.findView(R.id.tv_state);
        TextView tv_title = (TextView) holder.findView(R.id.tv_title);
        TextView tv_pos = (TextView) holder.findView(R.id.tv_pos);

        tv_title.setText(OtherUtils.getNoNullStr(mData.getMAJOR()));
        tv_content.setText(OtherUtils.getNoNullStr(mData.getCLASSNAME()));
        // The start date is shown exactly as the item returns it, with no formatting.
        tv_time.setText(mData.getSTARTDATE());
        tv_pos.setText(OtherUtils.getNoNullStr(mData.getPLACE()));
        // Visibility is set in both branches so that a recycled row does not keep the badge from
        // an earlier item.
        if (mData.isNew()) {
            tv_state.setVisibility(View.VISIBLE);
        } else {
            tv_state.setVisibility(View.GONE);
        }

        // position is fixed at bind time. If items move without a rebind, the listener receives
        // the old index.
        csl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    // 对外的item点击事件
    public interface InteractNewsItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener. Passing null makes onClick skip the callback.
     */
    public void setOnItemClickListener(InteractNewsItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}

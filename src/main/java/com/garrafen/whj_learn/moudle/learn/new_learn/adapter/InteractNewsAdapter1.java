/*
 * Fills the rows of an offline-training list from UnderLineListBean.TrainListBean items.
 * renderItem writes the major as the title, the class name as the content, and the start date and
 * the place into the row. It shows the state label only for items flagged as new, and reports taps
 * on the row container to an optional OnItemClickListener by position.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.UnderLineListBean;
import com.garrafen.whj_learn.utils.OtherUtils;

public class InteractNewsAdapter1 extends ListBaseAdapter<UnderLineListBean.TrainListBean> {
    private OnItemClickListener onItemClickListener;
    /**
     * The constructor is protected, so only this package or a subclass can create the adapter. It
     * passes null to ListBaseAdapter as its context.
     */
    protected InteractNewsAdapter1(){
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_interactadaper_item1;
    }

    @Override
    public void renderItem(SuperViewHolder holder, final int position) {
        UnderLineListBean.TrainListBean bean = getItems().get(position);
        ConstraintLayout csl = holder.findView(R.id.csl);
        TextView tv_content = holder.findView(R.id.tv_content);
        TextView tv_time = holder.findView(R.id.tv_time);
        TextView tv_state = holder.findView(R.id.tv_state);
        TextView tv_title = holder.findView(R.id.tv_title);
        TextView tv_pos = holder.findView(R.id.tv_pos);
        // Major, class name and place pass through OtherUtils.getNoNullStr, while the start date
        // is set as returned.
        tv_title.setText(OtherUtils.getNoNullStr(bean.getMAJOR()));
        tv_content.setText(OtherUtils.getNoNullStr(bean.getCLASSNAME()));
        tv_time.setText(bean.getSTARTDATE());
        tv_pos.setText(OtherUtils.getNoNullStr(bean.getPLACE()));
        // Uses GONE rather than INVISIBLE, so rows that are not new leave no gap for the label.
        // Both branches set visibility because rows are reused.
        if(bean.isNew()){
            tv_state.setVisibility(View.VISIBLE);
        }else{
            tv_state.setVisibility(View.GONE);
        }
        csl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap reports the position from this bind and is ignored when no listener is
                // set.
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}

/*
 * Binds each estimate entry to one list row, and the row container reports taps back by position.
 * The row shows a title, a rate with a percent sign, a start-to-end date range, a status label and
 * an answer count. Items come from the base class through getItems(). The only extra state is the
 * optional click listener, which is read at tap time, so it can be set before or after rows are
 * bound.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.InteratEstimateLIstBean;

public class InteratEstimateAdapter extends ListBaseAdapter<InteratEstimateLIstBean.DataSourceBean> {

    private Context mContext;
    private OnEstimateItemClickListener itemClickListener;

    /**
     * Receives the adapter position of the tapped row; the caller looks up the entry itself.
     */
    public interface OnEstimateItemClickListener{
        void onItemClick(int position);
    }

    public InteratEstimateAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.learn_fragment_interact_estimate_activity_list_item;
    }

    @Override
    public void renderItem(SuperViewHolder holder, final int position) {
        InteratEstimateLIstBean.DataSourceBean data = getItems().get(position);

        ConstraintLayout csl = holder.findView(R.id.csl);
        TextView tv_title = holder.findView(R.id.tv_title);
        TextView tv_percent = holder.findView(R.id.tv_percent);
        TextView tv_time = holder.findView(R.id.tv_time);
        TextView tv_ok = holder.findView(R.id.tv_ok);
        TextView tv_count = holder.findView(R.id.tv_count);

        tv_title.setText(data.getNAME());
        // The rate is concatenated as given, so RATE "85" shows as "85%".
        tv_percent.setText(data.getRATE()+"%");

        String starDate = data.getSTARTDATE();
        String endDate = data.getENDDATE();
        String timeString = "时间：" + starDate + " — " + endDate;
        tv_time.setText(timeString);
        // Only "1" and "0" set a label; any other status leaves tv_ok with whatever text the
        // reused view already held.
        switch (data.getSTATUS()){
            case "1":
                tv_ok.setText("启用");
                break;
            case "0":
                tv_ok.setText("停用");
                break;
        }
        String countStr = "回答次数：" + data.getANSWERCOUNT() +"人次";
        tv_count.setText(countStr);
        // The position is captured when the row is bound, and the listener field is read only when
        // tapped, so a listener set later still receives taps from rows already shown.
        csl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }
    public void setOnItemClickListener(OnEstimateItemClickListener l){
        this.itemClickListener = l;
    }
}

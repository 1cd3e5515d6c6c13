/*
 * Fills offline class schedule rows with course name, time range, classroom and teacher, and
 * reports taps on the whole row by position. Fields are written straight from the bean without
 * passing through getNoNullStr. Because the time line is built by string concatenation, a null
 * start or end prints as the text "null".
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.InteractClassBeanNew;

public class UnderTrainListAdapter extends ListBaseAdapter<InteractClassBeanNew.DataBean.DatalistBean> {
    private String filterText="";
    private Context mContext;
    private int selectedPosition = -1;
    private OnUnderTrainItemClickListener itemClickListener;

    public interface OnUnderTrainItemClickListener{
        void onItemClick(int position);
    }

    public UnderTrainListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_underinteract_list_detail_item;
    }

    @Override
    public void renderItem(SuperViewHolder holder, final int position) {

        InteractClassBeanNew.DataBean.DatalistBean data = getItems().get(position);

        LinearLayout ll_all = holder.findView(R.id.ll_all);
        TextView tv_classname = holder.findView(R.id.tv_classname);
        TextView tv_classtime = holder.findView(R.id.tv_classtime);
        TextView tv_classposition = holder.findView(R.id.tv_classpoaition);
        TextView tv_classteacher = holder.findView(R.id.tv_classteacher);

        tv_classname.setText(data.getCoursename());
        // A start of "09:00" and an end of "11:30" give "09:00-11:30"; a null on either side
        // appears as "null".
        tv_classtime.setText(data.getStarttime()+"-"+data.getEndtime());
        tv_classposition.setText(data.getClassroom());
        tv_classteacher.setText(data.getUsername());

        // The position is captured at bind time and the listener is read only when tapped, so a
        // listener set after binding still receives taps.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    public void setOnItemClickListener(OnUnderTrainItemClickListener l){
        this.itemClickListener = l;
    }
}

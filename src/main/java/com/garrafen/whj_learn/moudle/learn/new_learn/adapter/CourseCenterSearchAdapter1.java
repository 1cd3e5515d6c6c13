/*
 * Shows CourseCenterSearch1Bean entries as selectable name chips. renderItem sets each chip's text
 * from getName and styles it by the bean's check flag. Taps on the row container are forwarded, as
 * a position, to the registered listener. The adapter never changes a check flag itself, so the
 * listener's owner has to update the beans and refresh the list before the styling moves.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.CourseCenterSearch1Bean;

public class CourseCenterSearchAdapter1 extends ListBaseAdapter<CourseCenterSearch1Bean> {
    private Context context;
    private OnItemClickListener onItemClickListener;
    public CourseCenterSearchAdapter1(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_search;
    }
    private int selectedPosition = -1;
    @Override
    public void renderItem(SuperViewHolder holder, final int position) {
        CourseCenterSearch1Bean bean = getItems().get(position);
        TextView tv_name = holder.findView(R.id.tv_name);
        tv_name.setText(bean.getName());
        RelativeLayout rel = holder.findView(R.id.rel);
        // Checked items get white text on the item_search background, and others get black text on
        // item_search_un. Both branches set both values because a recycled row would otherwise
        // keep the last item's style.
        if(bean.isCheck()){
            tv_name.setTextColor(context.getResources().getColor(R.color.white));
            tv_name.setBackgroundResource(R.drawable.item_search);
        }else{
            tv_name.setTextColor(context.getResources().getColor(R.color.black));
            tv_name.setBackgroundResource(R.drawable.item_search_un);
        }
        rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no listener is registered.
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

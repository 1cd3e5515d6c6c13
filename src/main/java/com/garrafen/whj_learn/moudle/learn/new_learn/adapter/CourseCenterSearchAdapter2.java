/*
 * Renders CourseCenterSearch2Bean.CourseRankBean entries as name chips in the shared item_search
 * layout, labelled with getCata002. Each bind picks the text color and background from the bean's
 * check flag, and taps on the row go to the optional OnItemClickListener as the bound position.
 * Selection lives only in the beans: nothing here toggles isCheck, so the caller must change the
 * flags and rebind to show a new choice.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.CourseCenterSearch2Bean;

public class CourseCenterSearchAdapter2 extends ListBaseAdapter<CourseCenterSearch2Bean.CourseRankBean> {

    private Context context;
    private OnItemClickListener onItemClickListener;
    public CourseCenterSearchAdapter2(Context context) {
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
        CourseCenterSearch2Bean.CourseRankBean bean = getItems().get(position);
        TextView tv_name = holder.findView(R.id.tv_name);
        tv_name.setText(bean.getCata002());
        RelativeLayout rel = holder.findView(R.id.rel);
        // Color and background are always set together, so a recycled row does not carry over the
        // previous item's look.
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
                // Passes the position this row was last bound with; without a listener the tap is
                // dropped.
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

/*
 * Shows search options as name chips and reports taps by position. Each chip's text color and
 * background follow its bean's isCheck flag. Selection state lives only in the beans, so a caller
 * that changes isCheck has to rebind rows before the new colors appear.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.MyCourseSearchBean;

public class MyCourseSearchAdapter extends ListBaseAdapter<MyCourseSearchBean> {
    private OnSearchItemClickListener itemClickListener;
    private Context mContext;
    private int selectedPosition = -1;

    public interface OnSearchItemClickListener{
        void onItemClick(int position);
    }

    public MyCourseSearchAdapter(Context context) {
        super(context);
        mContext  = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search;
    }

    @Override
    public void renderItem(SuperViewHolder holder, final int position) {

        MyCourseSearchBean data = getItems().get(position);

        TextView tvName = holder.findView(R.id.tv_name);
        tvName.setText(data.getName());
        RelativeLayout rel = holder.findView(R.id.rel);

        // Both branches set the color and the background, so a recycled chip always reflects its
        // current bean rather than the one it showed before.
        if (data.isCheck()) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.white));
            tvName.setBackgroundResource(R.drawable.item_search);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.black));
            tvName.setBackgroundResource(R.drawable.item_search_un);
        }

        // The tap target is the surrounding layout rather than the text chip, and the reported
        // position is the one captured at bind time.
        rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }
    public void setOnItemClickListener(OnSearchItemClickListener l){
        this.itemClickListener = l;
    }
}

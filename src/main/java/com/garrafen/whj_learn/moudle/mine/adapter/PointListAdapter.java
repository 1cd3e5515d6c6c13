/*
 * Renders one row per point-detail entry, showing its description and creation time, using the row
 * layout and item list of ListBaseAdapter.
 */
package com.garrafen.whj_learn.moudle.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.mine.bean.PointDetailListBean;

public class PointListAdapter extends ListBaseAdapter<PointDetailListBean.AllListBean.DetailBean> {
    private OnItemClickListener itemClickListener;

    public PointListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_mine_point_list_deatial_item;
    }

    @Override
    public void renderItem(SuperViewHolder viewHolder, int position) {
        // Items are DetailBean entries nested under AllListBean, the same type whose daily totals
        // PointChartAdapter draws as bars.
        PointDetailListBean.AllListBean.DetailBean item = getItems().get(position);
        TextView contentText = viewHolder.findView(R.id.tv_content);
        TextView timeText = viewHolder.findView(R.id.tv_time);
        // Both texts are set on every bind, so a recycled row shows only the current entry's
        // values.
        contentText.setText(item.getDescribe());
        timeText.setText(item.getCreatetime());

    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {

    }
}

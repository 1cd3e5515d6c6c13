/*
 * Renders a selectable list of resource categories. Each row shows a category name, and the
 * selected one gets a blue name and a visible tick image. Selection lives in each
 * SourceClassBean's selected flag, which the adapter only reads while rendering and never changes.
 * A tap just forwards the row position to the listener, so setting the flag and rendering the rows
 * again is left to the caller.
 */
package com.garrafen.whj_learn.moudle.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.mine.bean.SourceClassBean;
import com.garrafen.whj_learn.utils.OtherUtils;

public class SourceClassAdapter extends ListBaseAdapter<SourceClassBean> {
    private OnItemClickListener onItemClickListener;
    public SourceClassAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_source_class;
    }

    @Override
    public void renderItem(SuperViewHolder holder, int position) {
        SourceClassBean item = getItems().get(position);
        // The flag is read once per render. The row only changes appearance when it is rendered
        // again after the flag changes.
        boolean selected = item.isSelected();
        ConstraintLayout csl = holder.findView(R.id.csl);
        TextView tvClass = holder.findView(R.id.tv_class);
        ImageView ivSelect = holder.findView(R.id.iv_select);
        tvClass.setText(OtherUtils.getNoNullStr(item.getResouce_name()));
        // Both branches set both the colour and the visibility, so a reused row view shows only
        // this item's state.
        if (selected) {
            tvClass.setTextColor(Color.parseColor("#3598FF"));
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            tvClass.setTextColor(Color.parseColor("#666666"));
            // INVISIBLE keeps the tick's space in the layout, unlike GONE, so unselected rows do
            // not reflow.
            ivSelect.setVisibility(View.INVISIBLE);
        }
        csl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

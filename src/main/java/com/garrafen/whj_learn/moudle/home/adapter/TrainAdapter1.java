/*
 * Shows training entries from a TrainListBean list in one of two row styles, chosen by an expanded
 * flag shared by all rows: a compact row built from the csl1 views, or a swipe-to-reveal row with
 * a delete area. setExpanded flips the flag and refreshes every row, so renderItem redraws them in
 * the new style. Only the swipe style binds the swipe helper by item ID and wires the delete tap
 * to OnDeleteListener. setList swaps the backing list directly, so callers refresh the adapter
 * themselves afterwards.
 */
package com.garrafen.whj_learn.moudle.home.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.home.bean.TrainListBean;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.garrafen.whj_learn.view.SwipeRevealLayout;
import com.test.SwipeLayoutHelper;

import java.util.List;

public class TrainAdapter1 extends ListBaseAdapter<TrainListBean.TrainBean> {
    private OnDeleteListener deleteListener;
    /**
     * One helper is shared by all rows; each swipe layout is bound to it under the ID of the item
     * it currently shows.
     */
    private final SwipeLayoutHelper swipeHelper = new SwipeLayoutHelper();
    /**
     * Applies to every row at once: false shows the swipe layout, true shows csl1.
     */
    private boolean expanded = false;

    public TrainAdapter1(Context context) {
        super(context);
    }
    /**
     * Replaces the inherited items reference without notifying the adapter, so the caller must
     * trigger a refresh before the new list appears.
     */
    public void setList(List<TrainListBean.TrainBean> list){
        this.items = list;
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_train1;
    }

    @Override
    public void renderItem(final SuperViewHolder holder, int position) {
        TrainListBean.TrainBean item = getItems().get(position);
        SwipeRevealLayout swipeRevealLayout = holder.findView(R.id.swipe_layout);
        FrameLayout delete = holder.findView(R.id.delete_layout);
        ConstraintLayout csl = holder.findView(R.id.csl);
        TextView lable = holder.findView(R.id.tv_lable); //专业
        TextView title = holder.findView(R.id.tv_title); //课程名字
        TextView time = holder.findView(R.id.tv_time);//开班时间
        TextView address = holder.findView(R.id.tv_address);//地点
        ConstraintLayout csl1 = holder.findView(R.id.csl1);
        TextView lable1 = holder.findView(R.id.tv_lable1);
        TextView title1 = holder.findView(R.id.tv_title1);
        TextView time1 = holder.findView(R.id.tv_time1);//开班时间
        TextView address1 = holder.findView(R.id.tv_address1);//地点

        // Each branch hides the other style's container, so a recycled row shows only one style;
        // both branches format the sign time as yyyy-MM-dd.
        if (expanded) {
            csl1.setVisibility(View.VISIBLE);
            swipeRevealLayout.setVisibility(View.GONE);

            lable1.setText(OtherUtils.getNoNullStr("[" + item.getCATA002() + "]"));
            title1.setText(OtherUtils.getNoNullStr(item.getCLASSNAME()));
            time1.setText("开班时间：" + OtherUtils.getDataFormatString(item.getSIGN_TIME(), "yyyy-MM-dd"));
            address1.setText("培训地点：" + OtherUtils.getNoNullStr(item.getPLACE()));
        } else {
            csl1.setVisibility(View.GONE);
            swipeRevealLayout.setVisibility(View.VISIBLE);
            lable.setText(OtherUtils.getNoNullStr("[" + item.getCATA002() + "]"));
            title.setText(OtherUtils.getNoNullStr(item.getCLASSNAME()));
            time.setText("开班时间：" + OtherUtils.getDataFormatString(item.getSIGN_TIME(), "yyyy-MM-dd"));
            address.setText("培训地点：" + OtherUtils.getNoNullStr(item.getPLACE()));

            // Swipe binding happens only in the collapsed style and is keyed by the item ID.
            swipeHelper.bind(swipeRevealLayout, item.getID());

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (deleteListener != null) {
                        // The position is read from the holder at tap time rather than from the
                        // bind-time position parameter.
                        deleteListener.delete(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnDeleteListener {
        void delete(int position);
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, because the style is chosen inside
     * renderItem.
     */
    public void setExpanded(boolean isExpanded) {
        expanded = isExpanded;
        notifyDataSetChanged();
    }
}

/*
 * Binds training qualification records to list rows and reports taps on a row to a registered
 * listener. Each row shows the training name, a start-to-end period and the training organisation
 * field, all read from the item at the bound position in getItems(). Taps reach a caller only
 * after setOnItemClickListener has been called; until then a tap does nothing.
 */
package com.garrafen.whj_learn.moudle.mine.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.mine.bean.QualificationListBean;

public class QualificationListAdapter extends ListBaseAdapter<QualificationListBean.DataBean> {
    /**
     * The single listener for row taps; it stays null until set, and the click handler checks for
     * null before calling it.
     */
    private OnItemClickListener onItemClickListener;

    public QualificationListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_qualification_item;
    }

    @Override
    public void renderItem(SuperViewHolder holder, int position) {
        QualificationListBean.DataBean item = getItems().get(position);
        ConstraintLayout csl = holder.findView(R.id.ll_1);
        TextView tvState = holder.findView(R.id.tv_xueli);
        TextView tvTitle = holder.findView(R.id.tv_title1);
        TextView tvTime = holder.findView(R.id.tv_time1);
        TextView tvTime2 = holder.findView(R.id.tv_hourse);
        TextView tvAdress = holder.findView(R.id.tv_adress);
        // Start and end dates are joined with " - " exactly as the bean returns them, with no
        // formatting: a start of A and an end of B show as the label prefix followed by "A - B".
        tvTime.setText("培训时间：" + item.getStartDate() + " - " + item.getEndDate());
        tvTitle.setText(item.getTrainName());
        // The organisation id is shown as returned, with no lookup of a name for it.
        tvAdress.setText("职培部机构：" + item.getTrainOrganId());
        // The whole row container is the tap target, and the handler reports the position this row
        // had when it was rendered.
        csl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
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

/*
 * Binds roll-call class rows showing the class name, start date and place. Taps on the row
 * container go to a single listener by position. The label view is looked up but left unchanged by
 * this adapter.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.RollUnderClassBean;
import com.garrafen.whj_learn.utils.OtherUtils;

public class NewTrainAdapter12 extends ListBaseAdapter<RollUnderClassBean> {
    private OnTrainItemClickListener itemClickListener;

    public NewTrainAdapter12(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_train1_new2;
    }

    @Override
    public void renderItem(SuperViewHolder holder, final int position) {
        RollUnderClassBean data = getItems().get(position);
        ConstraintLayout csl1 = holder.findView(R.id.csl1);
        TextView tv_lable = holder.findView(R.id.tv_lable1);
        TextView tv_title = holder.findView(R.id.tv_title1);
        TextView tv_time = holder.findView(R.id.tv_time1);
        TextView tv_address = holder.findView(R.id.tv_address1);
        // Set visible on every bind, so a row's container never keeps a hidden state from earlier
        // use of the view.
        csl1.setVisibility(View.VISIBLE);
        tv_title.setText(OtherUtils.getNoNullStr(data.getCLASSNAME()));
        // The start date is concatenated directly, so a null prints "null", whereas the class name
        // and place go through getNoNullStr.
        tv_time.setText("开班时间："+ data.getSTARTDATE());
        tv_address.setText("培训地点："+ OtherUtils.getNoNullStr(data.getPLACE()));
        csl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(position);
            }
        });
    }

    public void setOnItemClickListener(OnTrainItemClickListener l){
        itemClickListener = l;
    }
    public interface OnTrainItemClickListener{
        void onItemClick(int position);
    }
}

/*
 * Renders each TrainListBean1 training entry as a row showing its major, class name, start date
 * and place, and forwards taps to one OnTrainItemClickListener. renderItem binds the data for a
 * position and attaches three listeners: the whole row goes to onItemClick, the class button to
 * onClassClick and the evaluation button to onEvaluateClick, each with the position captured at
 * bind time. No listener is required; without one every tap is ignored.
 */
package com.garrafen.whj_learn.moudle.home.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.home.bean.TrainListBean1;
import com.garrafen.whj_learn.utils.OtherUtils;

public class NewTrainAdapter1 extends ListBaseAdapter<TrainListBean1.TrainListBean> {
    private OnTrainItemClickListener itemClickListener;

    public NewTrainAdapter1(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_train1_new1;
    }

    @Override
    public void renderItem(SuperViewHolder holder, final int position) {
        TrainListBean1.TrainListBean item = getItems().get(position);
        ConstraintLayout csl1 = holder.findView(R.id.csl1);
        TextView lable1 = holder.findView(R.id.tv_lable1); //专业
        TextView title1 = holder.findView(R.id.tv_title1); //课程名字
        TextView time1 = holder.findView(R.id.tv_time1);//开班时间
        TextView address1 = holder.findView(R.id.tv_address1);//地点
        TextView btn = holder.findView(R.id.tv_btn_class);
        TextView btn1 = holder.findView(R.id.tv_btn_class1);
        TextView btn2 = holder.findView(R.id.tv_btn_pinggu);
        TextView btn3 = holder.findView(R.id.tv_btn_pinggu1);

        // The row is set visible on every bind, so a recycled view starts out shown.
        csl1.setVisibility(View.VISIBLE);
        // The major is wrapped in square brackets; for example, a major of Nursing shows as
        // [Nursing].
        lable1.setText(OtherUtils.getNoNullStr("[" + item.getMAJOR() + "]"));
        title1.setText(OtherUtils.getNoNullStr(item.getCLASSNAME()));
        time1.setText("开班时间：" + item.getSTARTDATE());

        address1.setText("培训地点：" + OtherUtils.getNoNullStr(item.getPLACE()));

        csl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        // The class button reports onClassClick, and the evaluation button below reports
        // onEvaluateClick, both with the bound position.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onClassClick(position);
                }
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onEvaluateClick(position);
                }
            }
        });
    }

    /**
     * Callbacks for the three tappable areas of a row; each receives the adapter position the row
     * was bound with.
     */
    public interface OnTrainItemClickListener {
        void onItemClick(int position);

        void onClassClick(int position);

        void onEvaluateClick(int position);
    }

    public void setOnItemClickListener(OnTrainItemClickListener listener) {
        this.itemClickListener = listener;
    }
}

/*
 * Binds DananTrainListBean.DataBean entries into training rows and reports taps on a row's
 * container to one TrainItemClickListener as the row position. Every DataBean getter returns an
 * empty string instead of null, so the labelled texts built here never contain the word null.
 */
package com.garrafen.whj_learn.moudle.mine.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.mine.bean.DananTrainListBean;

public class TrainListAdapter extends ListBaseAdapter<DananTrainListBean.DataBean> {
    public TrainListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_danan_interact_item;
    }

    @Override
    public void renderItem(SuperViewHolder holder, final int position) {
        DananTrainListBean.DataBean bean =getItems().get(position);
        ConstraintLayout ll=holder.findView(R.id.ll_1);
        TextView xueli=holder.findView(R.id.tv_xueli);

        TextView title=holder.findView(R.id.tv_title1);

        TextView time=holder.findView(R.id.tv_time1);
        TextView hourse=holder.findView(R.id.tv_hourse);
        TextView adress=holder.findView(R.id.tv_adress);

        // pxlb is wrapped in square brackets, so an empty value shows as [].
        xueli.setText("["+bean.getPxlb()+"]");
        // Start and end are joined by " - ", so with both empty the row shows the label followed
        // by just " - ".
        time.setText("培训时间："+bean.getKssj()+" - "+bean.getJssj());
        title.setText(bean.getClassName());
        // zxs is placed between the label and a trailing 时, so a zxs of 32 shows as 总学时：32时.
        hourse.setText("总学时："+bean.getZxs()+"时");
        adress.setText("培训地点："+bean.getPxdd());
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });


    }

    private TrainItemClickListener itemClickListener;

    public void setOnItemClickListener(TrainItemClickListener listener) {
        this.itemClickListener = listener;
    }
    public interface TrainItemClickListener {
        void onItemClick(int position);
    }

}

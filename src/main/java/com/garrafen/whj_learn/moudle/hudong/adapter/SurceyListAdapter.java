/*
 * Renders survey rows and forwards row taps by position to a listener. Each row shows the name,
 * user005, a start–end time range, a status label and the number of participants. Status arrives
 * as a string code that is mapped to a label in renderItem().
 */
package com.garrafen.whj_learn.moudle.hudong.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.hudong.bean.SurceyListBean;

public class SurceyListAdapter extends ListBaseAdapter<SurceyListBean.DataListBean> {

    private ItemClickListener itemClickListener;

    private Context context7;

    public SurceyListAdapter(Context context) {
        super(context);
        this.context7 = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.hudong_fragment_surcey_item;
    }


    @Override
    public void renderItem(SuperViewHolder holder, final int position) {

        SurceyListBean.DataListBean dataListBean = getItems().get(position);

        ConstraintLayout csl = holder.findView(R.id.csl);
        TextView tv_title = holder.findView(R.id.tv_title);
        TextView tv_name = holder.findView(R.id.tv_name);
        TextView tv_time = holder.findView(R.id.tv_time);
        TextView tv_ok = holder.findView(R.id.tv_ok);
        TextView tv_count = holder.findView(R.id.tv_count);

        tv_title.setText(dataListBean.getName());
        tv_name.setText(dataListBean.getUser005());
        // Joins the two formatted times with a dash after a fixed prefix; start A and end B give
        // "时间：A — B".
        tv_time.setText("时间："+dataListBean.getStringStart_time()+" — "+dataListBean.getStringEnd_time());
        // Codes "1", "2" and "3" map to the not-enabled, enabled and stopped labels.
        switch (dataListBean.getStatus()) {
            case "1":
                tv_ok.setText("未启用");
                break;
            case "2":
                tv_ok.setText("已启用");
                break;
            case "3":
                tv_ok.setText("停止");
                break;
        }

        // Builds a count label such as "已参加12人" when answer_num is 12.
        tv_count.setText("已参加" + dataListBean.getAnswer_num()+"人");

        // The listener is replaced on every bind, so the captured position matches the current
        // item.
        csl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    public interface ItemClickListener {
        void onItemClick(int p);
    }

    /**
     * 点击事件
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

}

/*
 * Renders selectable major names as chips and reports taps by position to a listener. A chip uses
 * white text on a filled background when the item's check flag is set, and black text on an
 * outlined background otherwise. Styling follows only each item's isCheck, so the caller must
 * update those flags and refresh the list for a tap to change the look.
 */
package com.garrafen.whj_learn.moudle.hudong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.hudong.bean.MajorBean;

public class OnlineAnswerSearchAdapter1 extends ListBaseAdapter<MajorBean.DataListBean> {

    private OnlineAnswerSearchAdapter1.ItemClickListener itemClickListener;

    private Context context6;
    private int selectedPosition = -1;


    public OnlineAnswerSearchAdapter1(Context context) {
        super(context);
        this.context6 = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_search1;
    }


    @Override
    public void renderItem(SuperViewHolder holder, final int position) {

        MajorBean.DataListBean content = getItems().get(position);

        RelativeLayout rel = holder.findView(R.id.rel);
        TextView tv_name = holder.findView(R.id.tv_name);

        tv_name.setText(content.getFieldName());

        //处理 选中样式
        if (content.isCheck()) {
            tv_name.setTextColor(context6.getResources().getColor(R.color.white));
            tv_name.setBackgroundResource(R.drawable.item_search);
        } else {
            tv_name.setTextColor(context6.getResources().getColor(R.color.black));
            tv_name.setBackgroundResource(R.drawable.item_search_un);
        }

        // Taps only report the position; nothing here changes the check flag.
        rel.setOnClickListener(new View.OnClickListener() {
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

    public void setOnItemClickListener(OnlineAnswerSearchAdapter1.ItemClickListener listener) {
        this.itemClickListener = listener;
    }
}

/*
 * Binds rows of the newer training-class list: an HTML-rendered class name, the start date and the
 * place. Taps on the row container are forwarded to the host listener by position. Unlike
 * InteractNewsAdapter, it has no title, badge or major field.
 */
package com.garrafen.whj_learn.moudle.home.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.UnderLineListBean_New;
import com.garrafen.whj_learn.utils.OtherUtils;

public class InteractNewsAdapter_new extends ListBaseAdapter<UnderLineListBean_New.DataBean.TrainListBean> {

    private InteractNewsNewItemClickListener itemClickListener;

    public InteractNewsAdapter_new(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_interactadaper_item_new;
    }

    @Override
    public void renderItem(SuperViewHolder holder, final int position) {
        UnderLineListBean_New.DataBean.TrainListBean mData = getItems().get(position);
        ConstraintLayout csl = (ConstraintLayout) holder.findView(R.id.csl);
        TextView tv_content = (TextView) holder.findView(R.id.tv_content);
        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        TextView tv_pos = (TextView) holder.findView(R.id.tv_pos);

        // The class name goes through Html.fromHtml, so markup is shown as styled text rather than
        // tags.
        tv_content.setText(Html.fromHtml(OtherUtils.getNoNullStr(mData.getCLASSNAME())));
        // The start date is passed through unformatted.
        tv_time.setText(mData.getSTARTDATE());
        tv_pos.setText(OtherUtils.getNoNullStr(mData.getPLACE()));

        // The listener receives the position captured when this row was bound, which is an index
        // into getItems().
        csl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    // 对外的item点击事件
    public interface InteractNewsNewItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Replaces any previous listener. With null, taps do nothing.
     */
    public void setOnItemClickListener(InteractNewsNewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}

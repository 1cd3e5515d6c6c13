/*
 * Binds exam-notice rows that show the title, organisation name and exam time, with an unread
 * marker driven by the item's read flag. Taps on the row container are passed to the host's
 * listener as the bound position.
 */
package com.garrafen.whj_learn.moudle.home.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.home.bean.ExamNewsListBean;
import com.garrafen.whj_learn.utils.OtherUtils;

public class ExamNoticeAdapter extends ListBaseAdapter<ExamNewsListBean.PageObjectBean> {

    private ExamNoticeItemClickListener itemClickListener;

    public ExamNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exam_notice;
    }

    @Override
    public void renderItem(SuperViewHolder holder, final int position) {
        ExamNewsListBean.PageObjectBean bean = getItems().get(position);
        ConstraintLayout tv_score = (ConstraintLayout) holder.findView(R.id.csl);
        TextView tv_title = (TextView) holder.findView(R.id.tv_title);
        TextView tv_dw = (TextView) holder.findView(R.id.tv_dw);
        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        TextView tv_point = (TextView) holder.findView(R.id.tv_point);

        tv_title.setText(bean.getTACT004());
        tv_dw.setText(bean.getORGANNAME());
        // The time is formatted as yyyy-MM-dd HH:mm and placed after the fixed label.
        tv_time.setText("考试时间："+OtherUtils.getDataFormatString(bean.getTACT006(),"yyyy-MM-dd HH:mm"));
        // Only the exact string "0" shows the marker. TextUtils.equals handles null, so a null
        // flag or any other value hides it. Both branches set visibility because a recycled holder
        // keeps the previous row's state.
        if (TextUtils.equals("0",bean.getIsread())){
            tv_point.setVisibility(View.VISIBLE);
        }else{
            tv_point.setVisibility(View.GONE);
        }

        // tv_score holds the row container csl, not a score view, and it is the tap target.
        tv_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    // 对外的item点击事件
    public interface ExamNoticeItemClickListener {
        /**
         * position is the index into getItems() taken when the row was bound.
         */
        void onItemClick(int position);
    }

    public void setOnItemClickListener(ExamNoticeItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}

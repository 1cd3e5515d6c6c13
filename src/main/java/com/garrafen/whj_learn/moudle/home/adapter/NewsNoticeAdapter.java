/*
 * Lists notice entries with a title, issuing unit and time, plus an unread dot, and passes row
 * taps to one OnNoticeItemClickListener. renderItem reads mess005, mess004 and mess002 into the
 * title, time and unit views, then sets the dot from the read flag.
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
import com.garrafen.whj_learn.moudle.home.bean.NewsNoticeListBean;

public class NewsNoticeAdapter extends ListBaseAdapter<NewsNoticeListBean.LearnListBean> {
    private OnNoticeItemClickListener itemClickListener;
    private int selectedPosition = -1;
    private Context context2;

    public NewsNoticeAdapter(Context context) {
        super(context);
        this.context2 = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exam_notice;
    }

    @Override
    public void renderItem(SuperViewHolder holder, final int position) {
        NewsNoticeListBean.LearnListBean item = getItems().get(position);
        ConstraintLayout csl = holder.findView(R.id.csl);
        TextView tvTitle = holder.findView(R.id.tv_title);
        TextView tvDw = holder.findView(R.id.tv_dw);
        TextView tvTime = holder.findView(R.id.tv_time);
        TextView intent = holder.findView(R.id.tv_point);

        tvTitle.setText(item.getMess005());
        tvTime.setText(item.getMess004());
        tvDw.setText(item.getMess002());

        // Only a read flag of exactly "1" hides the dot; null or any other value shows it.
        // INVISIBLE keeps the dot's space, so the row layout doesn't shift between read and
        // unread.
        if (TextUtils.equals(item.getIsread(), "1")) {
            intent.setVisibility(View.INVISIBLE);

        } else {
            intent.setVisibility(View.VISIBLE);
        }
        // The tap reports the bound position; nothing happens until setOnItemClickListener has
        // been called.
        csl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    public interface OnNoticeItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnNoticeItemClickListener listener) {
        this.itemClickListener = listener;
    }
}

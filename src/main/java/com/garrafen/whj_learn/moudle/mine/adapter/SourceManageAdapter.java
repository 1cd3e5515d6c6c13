/*
 * Shows resource items with a title, a read count and a release date, and passes taps on a row to
 * a registered listener by position. The title and read count go through OtherUtils.getNoNullStr.
 * The release time goes through OtherUtils.getDataFormatString with a yyyy-MM-dd pattern.
 */
package com.garrafen.whj_learn.moudle.mine.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.mine.bean.SourceBean;
import com.garrafen.whj_learn.utils.OtherUtils;

public class SourceManageAdapter extends ListBaseAdapter<SourceBean> {
    private OnItemClickListener onItemClickListener;
    public SourceManageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_source_manage;
    }

    @Override
    public void renderItem(SuperViewHolder holder, int position) {
        SourceBean item = getItems().get(position);
        ConstraintLayout csl = holder.findView(R.id.csl);
        TextView tvTitle = holder.findView(R.id.tv_title);
        ImageView ivPic = holder.findView(R.id.iv_pic);
        TextView tvReadNum = holder.findView(R.id.tv_read_num);
        TextView tvDate = holder.findView(R.id.tv_date);
        tvTitle.setText(OtherUtils.getNoNullStr(item.getResource_domain_name()));
        // The count is joined to its suffix before the helper call, so the helper receives the
        // whole string: a count of 12 arrives as "12阅读".
        tvReadNum.setText(OtherUtils.getNoNullStr(item.getBrowse_num()+"阅读"));
        // The pattern passed here has no time fields, in contrast to the minute-level pattern in
        // the exam history adapter.
        tvDate.setText(OtherUtils.getDataFormatString(item.getRelease_time(),"yyyy-MM-dd"));
        // The row container is the tap target. The position it reports is the one this row had
        // when it was rendered.
        csl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 if (onItemClickListener!=null) {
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

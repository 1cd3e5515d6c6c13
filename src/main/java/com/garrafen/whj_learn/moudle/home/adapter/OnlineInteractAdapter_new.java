/*
 * Renders class entries from a MoreInteractListBean list into the newer row layout, filling in
 * only the title, total hours and start date, and forwards row taps to one OnItemClickListener.
 * renderItem runs once per position; the title goes through Html.fromHtml so markup in the class
 * name is rendered, and the hours get the 学时 suffix, so 12 becomes 12学时.
 */
package com.garrafen.whj_learn.moudle.home.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.home.bean.MoreInteractListBean;
import com.garrafen.whj_learn.utils.OtherUtils;

public class OnlineInteractAdapter_new extends ListBaseAdapter<MoreInteractListBean.DatalistBean> {
    private OnItemClickListener itemClickListener;
    private String ftpServicePath = "";

    public OnlineInteractAdapter_new(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_online_interactadaper_item_new;
    }

    /**
     * 获取数据并绑定相应的控件
     */
    @Override
    public void renderItem(SuperViewHolder holder, final int position) {
        MoreInteractListBean.DatalistBean item = getItems().get(position);
        ConstraintLayout mCl = holder.findView(R.id.csl); //整条item的布局
        TextView mTitle = holder.findView(R.id.tv_title); //名字
        ImageView mImage = holder.findView(R.id.ig_online);
        final TextView mTvteachname = holder.findView(R.id.tv_teach_name1);
        TextView mTvteachname2 = holder.findView(R.id.tv_teach_name2);
        TextView mStarttime = holder.findView(R.id.tv_start_time); //开始时间
        ProgressBar progressBar = holder.findView(R.id.progress_bar1);
        TextView mProgross = holder.findView(R.id.tv_progross);

        mTitle.setText(Html.fromHtml(OtherUtils.getNoNullStr(item.getClassname())));
        mTvteachname2.setText(OtherUtils.getNoNullStr(item.getTotal_hours()) + "学时");
        mStarttime.setText(OtherUtils.getNoNullStr(item.getStartdate()));

        // The click reports the position captured when this row was bound, and is dropped while no
        // listener is registered.
        mCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { //整条item的点击事件
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }


    /**
     * Single callback for taps on a whole row, given the bound position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Null or empty input leaves the stored path as it was.
     */
    public void setFtpServicePath(String ftpServicePath) {
        if (!TextUtils.isEmpty(ftpServicePath)) {
            this.ftpServicePath = ftpServicePath;
        }
    }
}

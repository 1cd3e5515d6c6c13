/*
 * Renders class entries from a MoreInteractListBean list as rows with title, cover, lesson count,
 * hours, start date and progress, loading the cover through GlideUtils instead of decoding it
 * locally. renderItem builds the cover address from placeholders using the fixed web base and the
 * path set through setFtpServicePath, so that path must be set before rows bind. A tap on a row
 * calls the single OnItemClickListener with the bound position.
 */
package com.garrafen.whj_learn.moudle.home.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.home.bean.MoreInteractListBean;
import com.garrafen.whj_learn.utils.GlideUtils;
import com.garrafen.whj_learn.utils.OtherUtils;

public class OnlineInteractAdapter extends ListBaseAdapter<MoreInteractListBean.DatalistBean> {
    private OnItemClickListener itemClickListener;
    private String ftpServicePath = "";

    public OnlineInteractAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_online_interactadaper_item;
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


        // The name is set as plain text, so any markup in it is shown as typed rather than
        // rendered.
        mTitle.setText(OtherUtils.getNoNullStr(item.getClassname())); //名字
        // With a null cover the URL is empty; otherwise #{webServicePath} is replaced with the
        // fixed web base address and #{ftpServicePath} with the configured path, which is empty by
        // default.
        String url = item.getCoverUrl() == null ? ""
                : item.getCoverUrl()
                .replace("#{webServicePath}", "http://learn.example:8089/")
                .replace("#{ftpServicePath}", ftpServicePath);
        // The inherited context and the built URL are passed to GlideUtils.loadRidus2, which loads
        // the image into mImage.
        GlideUtils.loadRidus2(context, url, mImage);
        mTvteachname.setText(OtherUtils.getNoNullStr(item.getCourseCount()) + "节");
        mTvteachname2.setText(OtherUtils.getNoNullStr(item.getTotal_hours()) + "学时");
        mStarttime.setText(OtherUtils.getNoNullStr(item.getStartdate()));
        // The bar gets the truncated value while the label prints the raw double: 42.56 gives a
        // bar at 42 and the text 42.56%, and 50.0 shows as 50.0%.
        progressBar.setProgress((int) item.getClass_progress());
        mProgross.setText(item.getClass_progress() + "%"); //完成度

        mCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { //整条item的点击事件
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Null or empty values are ignored and the previous path is kept; rows already rendered keep
     * their old URL until they are rebound.
     */
    public void setFtpServicePath(String ftpServicePath) {
        if (!TextUtils.isEmpty(ftpServicePath)) {
            this.ftpServicePath = ftpServicePath;
        }
    }
}

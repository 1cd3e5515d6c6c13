/*
 * Binds online interactive-class rows: the name, cover image, lesson count, total hours, start
 * date, and a progress bar with a percentage label. The cover path is expanded with a fixed web
 * base and ftpServicePath, decoded by OtherUtils.loadBase64Pic, and replaced by a default image
 * when that returns null. The host supplies ftpServicePath through setFtpServicePath, and taps on
 * the row container are forwarded by position.
 */
package com.garrafen.whj_learn.moudle.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.garrafen.whj_learn.utils.OtherUtils;

public class MoreOnlineInteractAdapter extends ListBaseAdapter<MoreInteractListBean.DatalistBean> {

    private MoreOnlineItemClickListener itemClickListener;
    /**
     * Starts empty, so #{ftpServicePath} expands to nothing until setFtpServicePath supplies a
     * value. Rows bound before that keep their URL until they are rebound.
     */
    private String ftpServicePath = "";

    public MoreOnlineInteractAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_online_interactadaper_item;
    }

    @Override
    public void renderItem(SuperViewHolder holder, final int position) {
        MoreInteractListBean.DatalistBean mData = getItems().get(position);
        ConstraintLayout csl = (ConstraintLayout) holder.findView(R.id.csl);
        TextView tv_title = (TextView) holder.findView(R.id.tv_title);
        ImageView iv_img = (ImageView) holder.findView(R.id.ig_online);
        TextView tv_teach_name1 = (TextView) holder.findView(R.id.tv_teach_name1);
        TextView tv_teach_name2 = (TextView) holder.findView(R.id.tv_teach_name2);
        TextView tv_start_time = (TextView) holder.findView(R.id.tv_start_time);
        TextView tv_btn_study = (TextView) holder.findView(R.id.tv_btn_study);
        ProgressBar progress_bar1 = (ProgressBar) holder.findView(R.id.progress_bar1);
        TextView tv_progross = (TextView) holder.findView(R.id.tv_progross);

        tv_title.setText(OtherUtils.getNoNullStr(mData.getClassname()));
        // A null cover path becomes an empty string. Otherwise "#{ftpServicePath}a.png" with
        // ftpServicePath "F/" becomes "F/a.png".
        String mPicUrl = mData.getCoverUrl() == null ? "" : mData.getCoverUrl().replace("#{webServicePath}", "http://learning.example:8089/")
                .replace("#{ftpServicePath}", ftpServicePath);
        Bitmap bitmap = OtherUtils.loadBase64Pic(mPicUrl);
        // A null result from the decode falls back to img_default. Both branches set an image, so
        // a recycled row never shows the previous item's cover.
        if (bitmap == null) {
            iv_img.setImageResource(R.mipmap.img_default);
        } else {
            iv_img.setImageBitmap(bitmap);
        }
        // For example, a count of 12 is shown as 12节, and the hours are shown with the 学时 suffix.
        tv_teach_name1.setText(OtherUtils.getNoNullStr(mData.getCourseCount()) + "节");
        tv_teach_name2.setText(OtherUtils.getNoNullStr(mData.getTotal_hours()) + "学时");
        tv_start_time.setText(OtherUtils.getNoNullStr(mData.getStartdate()));

        // The cast drops any fraction for the bar, so 66.7 fills the bar to 66 while the label
        // still reads 66.7%.
        progress_bar1.setProgress((int) mData.getClass_progress());
        tv_progross.setText(mData.getClass_progress() + "%");


        // The row container is the tap target, and the index captured at bind time is what the
        // listener receives.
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
    public interface MoreOnlineItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(MoreOnlineItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Null or empty input is ignored, so the last non-empty path is kept. Call this before rows
     * are bound, because rows already bound keep their old URL until they are rebound.
     */
    public void setFtpServicePath(String ftpServicePath) {
        if (!TextUtils.isEmpty(ftpServicePath))
            this.ftpServicePath = ftpServicePath;
    }
}

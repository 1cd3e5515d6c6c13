/*
 * Binds each class entry of a MoreInteractListBean list into a card row with title, cover image,
 * lesson count, hours, start date, progress, and either a study button or a done label depending
 * on enrollment. renderItem fills the row for one position, and its two click callbacks report
 * that position to the single OnItemClickListener set through setOnItemClickListener. The cover
 * string is built from placeholders inside renderItem, so setFtpServicePath must be called before
 * rows are bound for the path to take effect.
 */
package com.garrafen.whj_learn.moudle.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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

public class MoreOnlineInteractAdapter1 extends ListBaseAdapter<MoreInteractListBean.DatalistBean> {
    private OnItemClickListener itemClickListener;
    /**
     * Substituted for the #{ftpServicePath} placeholder in cover strings; it stays empty until a
     * non-empty value is passed to setFtpServicePath.
     */
    private String ftpServicePath = "";

    public MoreOnlineInteractAdapter1(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_online_interactadaper_item1;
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
        TextView mStarttime = holder.findView(R.id.tv_start_time);
        TextView mBtnstury = holder.findView(R.id.tv_btn_study);
        TextView mtvOk = holder.findView(R.id.tv_ok);
        ProgressBar progressBar = holder.findView(R.id.progress_bar1);
        TextView mProgross = holder.findView(R.id.tv_progross);

        // A null or empty enrollment ID shows the study button and hides the done label, and any
        // other value reverses both, so a reused row never shows both at once.
        if (TextUtils.isEmpty(item.getEnrollId())) {
            mBtnstury.setVisibility(View.VISIBLE);
            mtvOk.setVisibility(View.GONE);
        } else {
            mBtnstury.setVisibility(View.GONE);
            mtvOk.setVisibility(View.VISIBLE);
        }

        // Html.fromHtml renders any markup inside the class name instead of showing the tags.
        mTitle.setText(Html.fromHtml(OtherUtils.getNoNullStr(item.getClassname())));

        // A null cover becomes an empty string; otherwise #{webServicePath} is replaced by the
        // fixed web base address and #{ftpServicePath} by the configured path before loadBase64Pic
        // decodes it, and a null bitmap falls back to the default image.
        Bitmap bitmap = OtherUtils.loadBase64Pic(item.getCoverUrl() == null ? ""
                : item.getCoverUrl().replace("#{webServicePath}", "http://learn.example:8089/")
                .replace("#{ftpServicePath}", ftpServicePath));
        if (bitmap == null) {
            mImage.setImageResource(R.mipmap.img_default);
        } else {
            mImage.setImageBitmap(bitmap);
        }


        mTvteachname.setText(OtherUtils.getNoNullStr(item.getCourseCount()) + "节");
        mTvteachname2.setText(OtherUtils.getNoNullStr(item.getTotal_hours()) + "学时");
        mStarttime.setText(OtherUtils.getNoNullStr(item.getStartdate()));
        // The cast truncates, so a progress of 42.56 fills the bar to 42 while the label below
        // formats it to one decimal as 42.6%.
        progressBar.setProgress((int) item.getClass_progress());
        try {
            mProgross.setText(String.format("%.1f", item.getClass_progress()) + "%"); //完成度
        } catch (Exception e) {
        }


        // Both listeners capture the position this row was bound with, and each does nothing while
        // no listener is set.
        mCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        mBtnstury.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onStudyClick(position);
                }
            }
        });
    }


    public interface OnItemClickListener {
        void onItemClick(int position);

        void onStudyClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Null or empty input is ignored, so once a path is set it can't be cleared; rows already
     * bound keep the old path until they are rendered again.
     */
    public void setFtpServicePath(String ftpServicePath) {
        if (!TextUtils.isEmpty(ftpServicePath)) {
            this.ftpServicePath = ftpServicePath;
        }
    }
}

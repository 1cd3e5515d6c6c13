/*
 * Binds one course-center list row per AppListBean. renderItem fills in the title, type, unit,
 * credit hours, selection label, cover image and progress bar. It also attaches a click listener
 * that reports the row's position to an optional OnItemClickListener. Before the image string is
 * decoded by OtherUtils.loadBase64Pic, its webServicePath and ftpServicePath placeholders are
 * substituted, the latter with the value given to setFtpServicePath. That path should therefore be
 * set before items are bound.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.CourseCenterBean;
import com.garrafen.whj_learn.utils.BigDecimalUtils;
import com.garrafen.whj_learn.utils.OtherUtils;

public class CourseCenterListAdapter extends ListBaseAdapter<CourseCenterBean.AppListBean> {
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Replacement text for the ftpServicePath placeholder. It starts empty, so until a non-empty
     * path is supplied the placeholder is simply removed.
     */
    private String ftpServicePath="";
    private int selectedPosition = -1;
    /**
     * Lower bound for the progress bar. Nothing here assigns it, so it keeps the int default 0.
     */
    private int minProgress;
    public CourseCenterListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.learn_home_clsss_item;
    }

    @Override
    public void renderItem(SuperViewHolder holder, final int position) {
        CourseCenterBean.AppListBean bean = getItems().get(position);
        ConstraintLayout csl = holder.findView(R.id.csl);
        ImageView ig_online = holder.findView(R.id.ig_online);
        TextView tv_title = holder.findView(R.id.tv_title);
        TextView tv_teach_type = holder.findView(R.id.tv_teach_type);
        TextView tvselect_state = holder.findView(R.id.tv_select_state);
        TextView tv_teach_time = holder.findView(R.id.tv_teach_time);
        TextView tv_danwei = holder.findView(R.id.tv_start_danwei);
        ProgressBar progress_bar1 = holder.findView(R.id.progress_bar1);
        TextView tv_progross = holder.findView(R.id.tv_progross);
        LinearLayout progress_1 = holder.findView(R.id.progress_1);
        TextView tv_pro = holder.findView(R.id.tv_pro);
        // Hidden with INVISIBLE on every bind, so the progress text, its container and tv_pro keep
        // their space but never show. tv_progross is still filled in below.
        tv_progross.setVisibility(View.INVISIBLE);
        progress_1.setVisibility(View.INVISIBLE);
        tv_pro.setVisibility(View.INVISIBLE);
        // TextUtils.equals is null-safe, so a null or any value other than "0" shows the
        // unselected label.
        if(TextUtils.equals(bean.getsFYX(),"0")){//0已选1未选
            tvselect_state.setText("已选");
        }else {
            tvselect_state.setText("未选");
        }
        // A null image string becomes empty before the placeholders are replaced, so replace is
        // never called on null.
        String imageStr=bean.getLeac009()==null?"":bean.getLeac009();
        imageStr=imageStr.replace("#{webServicePath}","http://training.example:8089/").replace("#{ftpServicePath}",ftpServicePath);
        Bitmap bitmap=OtherUtils.loadBase64Pic(imageStr);
        // When loadBase64Pic returns null the default image is used. Both branches set an image,
        // so a recycled row never keeps the previous item's picture.
        if(bitmap==null){
            ig_online.setImageResource(R.mipmap.img_default);
        }else{
            ig_online.setImageBitmap(bitmap);
        }
        // The title is parsed as HTML, so any markup in it is rendered rather than shown as text.
        tv_title.setText(Html.fromHtml(bean.getLeac004()));
        tv_teach_type.setText(bean.getLeac005());
        tv_danwei.setText(bean.getLeac003text());
        String time = String.valueOf(BigDecimalUtils.div(bean.getCour005hourse(), 60 * 60, 2));
        // Uses leac029 directly with the hours suffix appended; a value of 2 shows as "2学时".
        tv_teach_time.setText(bean.getLeac029()+"学时");
        // The bar takes the larger of minProgress and the truncated percentage. A lere005 of 37.8
        // casts to 37, which beats a minProgress of 0, so the bar shows 37.
        if(minProgress>(int)bean.getLere005()){
            progress_bar1.setProgress(minProgress);
        }else{
            progress_bar1.setProgress((int) bean.getLere005());
        }

        try {
            // Formats with two decimals plus a percent sign, so 37.8 becomes "37.80%".
            tv_progross.setText(String.format("%.2f",bean.getLere005())+"%");
        } catch (Exception e) {

        }
        csl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the position captured in this bind. Clicks do nothing
                // until setOnItemClickListener has been called.
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void setFtpServicePath(String path){
        // Null or empty paths are ignored, and the previous value is kept.
        if(!TextUtils.isEmpty(path)){
            ftpServicePath=path;
        }
    }
}

/*
 * Fills course rows with a cover image, an HTML title, a teach type, a unit, credit hours and a
 * progress bar with one-decimal percent text, and forwards row taps by position. The cover path
 * comes from the bean's string with two placeholders substituted. The ftp part is taken from
 * ftpServicePath, so setFtpServicePath has to be called before rows are bound for images to use
 * it. Image decoding is delegated to OtherUtils.loadBase64Pic, and a default image is shown
 * whenever that returns null.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.MyCourseListBean;
import com.garrafen.whj_learn.utils.BigDecimalUtils;
import com.garrafen.whj_learn.utils.OtherUtils;

public class MyCourseListAdapter extends ListBaseAdapter<MyCourseListBean.DatalistBean> {

    private OnCourseItemClickListener itemClickListener;
    private int selectedPosition = -1;
    private Context mContext;
    /**
     * Starts empty, so until a non-empty path is set, the ftp placeholder is simply removed from
     * image paths.
     */
    private String ftpServicePath = "";

    public interface OnCourseItemClickListener{
        void onItemClick(int position);
    }
    public MyCourseListAdapter(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.learn_home_clsss_item;
    }

    @Override
    public void renderItem(SuperViewHolder holder, final int position) {
        MyCourseListBean.DatalistBean data = getItems().get(position);
        ConstraintLayout csl = holder.findView(R.id.csl);
        ImageView img = holder.findView(R.id.ig_online);
        TextView tv_title = holder.findView(R.id.tv_title);
        TextView tv_teachType = holder.findView(R.id.tv_teach_type);
        TextView tv_teachTime = holder.findView(R.id.tv_teach_time);
        TextView tv_startDanwei = holder.findView(R.id.tv_start_danwei);
        ProgressBar progressBar = holder.findView(R.id.progress_bar1);
        TextView progress = holder.findView(R.id.tv_progross);

        // A null source string becomes empty; otherwise the web placeholder is replaced by a fixed
        // server base and the ftp placeholder by ftpServicePath.
        String imgPath = data.getLeac009()==null?"":data.getLeac009()
                .replace("#{webServicePath}", "http://server.example:8089/")
                .replace("#{ftpServicePath}",ftpServicePath);
        Bitmap bm = OtherUtils.loadBase64Pic(imgPath);
        // Both branches set the image, so a reused row always shows this course's picture or the
        // default, never the previous course's picture.
        if (bm ==null){
            img.setImageResource(R.mipmap.img_default);
        }else {
            img.setImageBitmap(bm);
        }

        tv_title.setText(Html.fromHtml(data.getLeac004()));
        tv_teachType.setText(data.getLeac005());
        tv_startDanwei.setText(data.getLeac003text());
        String teachTime = String.valueOf(BigDecimalUtils.div(data.getCour005hourse(),3600.0, 2));
        // The hours label shows Leac029 followed by the hours suffix.
        tv_teachTime.setText(data.getLeac029()+"学时");

        Log.e("设置进度", "onBindItemHolder: " + data.getLere005()+"%" );
        try {
        // The bar gets the truncated value while the text keeps one decimal, so 37.46 gives a bar
        // of 37 and "37.5%". Any exception is swallowed; if setProgress throws, the text line is
        // skipped and keeps its previous content.
        progressBar.setProgress((int) data.getLere005());
        progress.setText(String.format("%.1f",data.getLere005())+"%");
        }catch (Exception e){}

        csl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(position);
                }
            }
        });


    }
    public void setOnItemClickListener(OnCourseItemClickListener l){
        this.itemClickListener = l;
    }

    public void setFtpServicePath(String ftpServicePath){
        // Null or empty input is ignored, keeping the previously set path.
        if (!TextUtils.isEmpty(ftpServicePath))
            this.ftpServicePath = ftpServicePath;
    }
}

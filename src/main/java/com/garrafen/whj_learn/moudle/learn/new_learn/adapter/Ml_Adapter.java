/*
 * Renders course chapter rows showing a type label, an HTML title, a duration and a progress
 * percent. The host can inject a progress value for one row, which is written into that row's bean
 * on its next render. updateProgress records the value and position, and renderItem copies it into
 * the bean when it binds that position. The click callback then passes the bean's progress
 * truncated to int. Nothing here refreshes the list, so the caller must trigger a rebind after
 * updateProgress.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.ResCourseDetailData;
import com.garrafen.whj_learn.moudle.learn.new_learn.fragment.MlFragment;
import com.garrafen.whj_learn.utils.OtherUtils;

public class Ml_Adapter extends ListBaseAdapter<ResCourseDetailData.CourseinfoBean> {
    /**
     * -1 means nothing is pending; any value above -1 stays in effect for progressPosition and is
     * reapplied at every later bind of that row.
     */
    private double pendingProgress=-1;//暂缓进度数据
    private int progressPosition=-1;
    private MlFragment.CourseItemClickListener itemClickListener;
    /**
     * Shared across rows, so it only ever holds the value from the most recently bound row.
     */
    private double progress;
    public Ml_Adapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ml;
    }

    @Override
    public void renderItem(SuperViewHolder holder, final int position) {
        final ResCourseDetailData.CourseinfoBean data = getItems().get(position);

        ConstraintLayout csl = holder.findView(R.id.csl);
        TextView tv_num = holder.findView(R.id.tv_num);
        TextView tv_title = holder.findView(R.id.tv_title);
        TextView tv_time = holder.findView(R.id.tv_time);
        final TextView tv_progress = holder.findView(R.id.tv_percent);
        tv_title.setText(Html.fromHtml(OtherUtils.getNoNullStr(data.getLecw003())));
        tv_time.setText(data.getSfm());
        String s = data.getCour003();
        // Cour003 "1" shows the video label; anything else, including null, shows the document
        // label.
        tv_num.setText("1".equals(s)?"视频":"文档");
        if (pendingProgress>-1&&progressPosition==position){//设置暂缓的进度
            data.setProgress(pendingProgress);
        }
        try {
            // Negative progress displays as 0, and a double prints with a decimal, so 0 shows
            // "0.0%" and 42.5 shows "42.5%".
            progress = data.getProgress() < 0 ? 0 : data.getProgress();
            tv_progress.setText(progress +"%");
        } catch (Exception e) {
            e.printStackTrace();
        }
        csl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fourth argument clamps negatives to 0 and truncates, so a progress of 42.9
                // is passed as 42.
                if (itemClickListener != null)
                    itemClickListener.onItemClick(position,data,tv_progress, (int) (data.getProgress() < 0 ? 0 : data.getProgress()));
            }
        });

    }
    public void updateProgress(double d,int position){
        // Values of 100 or more are capped, so 130 is stored as 100; lower values are stored
        // unchanged, and a value of -1 or less is stored but never applied by renderItem.
        if (d>=100){
            pendingProgress=100;
        }else {
            pendingProgress=d;
        }
        progressPosition=position;
    }

    public void setOnItemClickLisntener(MlFragment.CourseItemClickListener l){
        this.itemClickListener = l;

    }
}

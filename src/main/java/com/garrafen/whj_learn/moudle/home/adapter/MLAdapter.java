/*
 * Binds course rows of a training class: an HTML title, a progress percentage, a learner count
 * with 人 and the study time. All of these are read from each item's nested course-list object.
 * Only the study button reports taps, passing the bound position to the host listener.
 */
package com.garrafen.whj_learn.moudle.home.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.home.bean.InteractClassBean;

public class MLAdapter extends ListBaseAdapter<InteractClassBean.ListBean> {

    private MLItemClickListener itemClickListener;

    public MLAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_train_class;
    }

    @Override
    public void renderItem(SuperViewHolder holder, final int position) {
        InteractClassBean.ListBean mData = getItems().get(position);
        ConstraintLayout csl = (ConstraintLayout) holder.findView(R.id.csl);
        TextView tv_title = (TextView) holder.findView(R.id.tv_title);
        TextView tv_btn_study=(TextView) holder.findView(R.id.tv_btn_study);
        TextView tv_percent=(TextView) holder.findView(R.id.tv_percent);
        TextView tv_study_time=(TextView) holder.findView(R.id.tv_study_time);
        TextView tv_study_num=(TextView) holder.findView(R.id.tv_study_num);

        // Every field here comes from getCourselist(), so that must be non-null for each item.
        tv_title.setText(Html.fromHtml(mData.getCourselist().getLeac004()));
        // For example, a value of 45 is shown as 45%.
        tv_percent.setText(mData.getCourselist().getLere005()+"%");
        tv_study_num.setText(mData.getCourselist().getStudyNum()+"人");
        tv_study_time.setText(mData.getCourselist().getLere007n());

        // The tap target is tv_btn_study, not the row container, so tapping elsewhere in the row
        // reports nothing.
        tv_btn_study.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    // 对外的item点击事件
    public interface MLItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(MLItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}

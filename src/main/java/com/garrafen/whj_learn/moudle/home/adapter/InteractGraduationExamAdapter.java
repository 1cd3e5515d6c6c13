/*
 * Binds graduation-exam rows: the title, answer time in minutes, best score, allowed and taken
 * attempt counts, and a pass or fail icon. An attempt limit of zero is shown as unlimited. Taps on
 * the row container go to the host listener with the bound position.
 */
package com.garrafen.whj_learn.moudle.home.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.home.bean.GraduationExamListBean;

public class InteractGraduationExamAdapter extends ListBaseAdapter<GraduationExamListBean.DataBean> {

    private GraduationExamItemClickListener itemClickListener;

    public InteractGraduationExamAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_graduation_item_test;
    }

    @Override
    public void renderItem(SuperViewHolder holder, final int position) {
        GraduationExamListBean.DataBean mData = getItems().get(position);
        ConstraintLayout csl = (ConstraintLayout) holder.findView(R.id.csl);
        TextView tv_title = (TextView) holder.findView(R.id.tv_title);
        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        TextView tv_most = (TextView) holder.findView(R.id.tv_most);
        TextView tv_ok_count = (TextView) holder.findView(R.id.tv_ok_count);
        TextView tv_count = (TextView) holder.findView(R.id.tv_count);
        ImageView iv_state = (ImageView) holder.findView(R.id.iv_state);

        // Concatenating with "" turns the value into text, so a null is shown as the word null.
        tv_title.setText(mData.getTact004()+"");
        // For example, a time of 90 is shown as 答题时间：90分.
        tv_time.setText("答题时间："+mData.getTact009()+"分");
        tv_most.setText("最佳成绩："+mData.getEgra013());
        // Zero means no limit and shows 不限. Any other value prints as it is, so 3 gives 允许考试次数：3.
        if (mData.getTact012()==0){
            tv_ok_count.setText("允许考试次数：不限");
        }else {
            tv_ok_count.setText("允许考试次数："+mData.getTact012());
        }
        tv_count.setText("已参加考试次数："+mData.getHttfrequency());
        // Only an exact "通过" result gets the pass icon, and null or any other value falls to the
        // fail icon. Each branch sets an image, so a recycled row never keeps a stale one.
        if (TextUtils.equals("通过",mData.getExamresult())){
            iv_state.setImageResource(R.drawable.icon_pass);
        }else {
            iv_state.setImageResource(R.drawable.icon_unpass);
        }

        csl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener means taps are ignored. Otherwise the index captured at bind
                // time is reported.
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    // 对外的item点击事件
    public interface GraduationExamItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(GraduationExamItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}

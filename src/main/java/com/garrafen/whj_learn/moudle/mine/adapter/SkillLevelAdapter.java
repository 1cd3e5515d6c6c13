/*
 * Displays one skill-level record per row: a job-type name and five appointment dates, one for
 * each grade label. Each value is passed through OtherUtils.getNoNullStr and then joined to its
 * fixed label. No click handling is set up, so rows are display-only.
 */
package com.garrafen.whj_learn.moudle.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.mine.bean.SkillLevelBean;
import com.garrafen.whj_learn.utils.OtherUtils;

public class SkillLevelAdapter extends ListBaseAdapter<SkillLevelBean.DataSourceBean> {

    public SkillLevelAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_skill_level;
    }

    @Override
    public void renderItem(SuperViewHolder holder, int position) {
        SkillLevelBean.DataSourceBean item = getItems().get(position);
        TextView tvGzName = holder.findView(R.id.tv_gz_name);
        TextView tvTime1 = holder.findView(R.id.tv_time1);
        TextView tvTime2 = holder.findView(R.id.tv_time2);
        TextView tvTime3 = holder.findView(R.id.tv_time3);
        TextView tvTime4 = holder.findView(R.id.tv_time4);
        TextView tvTime5 = holder.findView(R.id.tv_time5);
        // All six lines follow one pattern: fixed label, then the helper's result for one bean
        // field. Adding another grade therefore means adding a view id to the layout and one more
        // line here.
        tvGzName.setText("工种名称：" + OtherUtils.getNoNullStr(item.getAppraisalName1()));
        tvTime1.setText("初级工聘任时间：" + OtherUtils.getNoNullStr(item.getCjgpzDate()));
        tvTime2.setText("中级工聘任时间：" + OtherUtils.getNoNullStr(item.getZjgpzDate()));
        tvTime3.setText("高级工聘任时间：" + OtherUtils.getNoNullStr(item.getGjgpzDate()));
        tvTime4.setText("技师聘任时间：" + OtherUtils.getNoNullStr(item.getJspzDate()));
        tvTime5.setText("高级技师聘任时间：" + OtherUtils.getNoNullStr(item.getGjjspzDate()));

    }


}

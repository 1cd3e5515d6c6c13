/*
 * Renders point-rule rows. Each row shows the rule name, a numbered list of its descriptions,
 * today's earned points against the daily cap, a done or not-done icon and caption, and a progress
 * bar. Rules with a positive cap scale the bar to that cap. Rules without a cap show a full bar as
 * soon as any point is earned.
 */
package com.garrafen.whj_learn.moudle.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.mine.bean.PointRules;

public class PointAdapter extends ListBaseAdapter<PointRules.RulesBean> {
    private OnItemClickListener itemClickListener;

    public PointAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_mine_point_item;
    }

    @Override
    public void renderItem(SuperViewHolder viewHolder, int position) {
        PointRules.RulesBean item = getItems().get(position);
        TextView nameText = viewHolder.findView(R.id.tv_name);
        TextView cntentText = viewHolder.findView(R.id.tv_content);
        ImageView icon = viewHolder.findView(R.id.ig_state);
        TextView stateText = viewHolder.findView(R.id.tv_state);
        ProgressBar progressBar = viewHolder.findView(R.id.progress_bar1);
        TextView pointText = viewHolder.findView(R.id.tv_point);
        nameText.setText(item.getName());
        // Joins the getMap() entries as numbered lines with no trailing newline: three entries a,
        // b, c give "1.a\n2.b\n3.c", and an empty map leaves the text empty.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < item.getMap().size(); i++) {
            if (i < item.getMap().size() - 1) {
                stringBuffer.append((i + 1) + "." + item.getMap().get(i) + "\n");
            } else {
                stringBuffer.append((i + 1) + "." + item.getMap().get(i));
            }
        }
        cntentText.setText(stringBuffer.toString());
        // A cap of zero or less counts as unlimited and is handled in the else branch.
        if (item.getAllPoint() > 0) {
            pointText.setText("今日已获得" + item.getGetPoint() + "积分/上限" + item.getAllPoint() + "积分");
            // Reaching or passing the cap counts as done. With 10 earned and a cap of 10 the row
            // shows 已完成 and a full bar, while 4 of 10 shows 未完成 and a bar at 40%.
            if (item.getGetPoint() >= item.getAllPoint()) {
                stateText.setText("已完成");
                icon.setImageResource(R.mipmap.ok_do);
            } else {
                stateText.setText("未完成");
                icon.setImageResource(R.mipmap.un_do);
            }
            // Both values are cast to int, which drops any fraction. ProgressBar clamps progress
            // to max, so 12 of 10 still draws a full bar.
            progressBar.setMax((int) item.getAllPoint());
            progressBar.setProgress((int) item.getGetPoint());
        } else {
            pointText.setText("今日已获得" + item.getGetPoint() + "积分/无上限");
            // Without a cap the bar is all-or-nothing on a 0–100 scale: empty at 0 points, full at
            // any positive total.
            progressBar.setMax(100);
            if (item.getGetPoint() > 0) {
                stateText.setText("已完成");
                icon.setImageResource(R.mipmap.ok_do);
                progressBar.setProgress(100);
            } else {
                stateText.setText("未完成");
                icon.setImageResource(R.mipmap.un_do);
                progressBar.setProgress(0);
            }
        }

    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
    }
}

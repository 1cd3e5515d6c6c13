/*
 * Renders a roll-call list of students, with the student's name and a state badge on each row. The
 * badge is driven by the student's aid field. A value of "1" gets the grey background and its
 * label, and any other value gets the blue background and the other label. Tapping the badge sends
 * the row position to the registered listener, but only for rows whose aid is not "1".
 */
package com.garrafen.whj_learn.moudle.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.StudentBean;

public class RollStudentAdapter extends ListBaseAdapter<StudentBean> {
    private OnItemClickListener onItemClickListener;
    public RollStudentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_roll_student;
    }

    @Override
    public void renderItem(SuperViewHolder holder, int position) {
        TextView tvTitle = holder.findView(R.id.tv_name);
        TextView tvState = holder.findView(R.id.tv_state);
        tvTitle.setText(getItems().get(position).getUname());
        // TextUtils.equals is null-safe, so a student with a null aid falls to the else branch and
        // gets the blue badge instead of throwing.
        if (TextUtils.equals(getItems().get(position).getAid(), "1")) {
            tvState.setBackgroundResource(R.drawable.db_coner_5_color_808080);
            tvState.setText("已点名");
        } else {
            tvState.setBackgroundResource(R.drawable.db_coner_5_color_0076ff);
            tvState.setText("缺勤");
        }
        // The badge, not the whole row, is the tap target.
        tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null) {
                    // The aid is read again at click time. If the item at this position now has
                    // aid "1", the tap is ignored even though the row has not been rendered again.
                    if (!TextUtils.equals(getItems().get(position).getAid(), "1"))
                        onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}

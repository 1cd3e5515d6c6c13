/*
 * Renders students with an attendance label decoded from their signflag code, using the same row
 * layout as RollStudentAdapter. The label starts as the normal-attendance text and is replaced
 * only for codes "2" to "6". Unlike RollStudentAdapter, every badge tap reaches the listener with
 * the row position, whatever the student's state.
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

public class RollStudentAdapter1 extends ListBaseAdapter<StudentBean> {
    private OnItemClickListener onItemClickListener;
    public RollStudentAdapter1(Context context) {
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
        String signflag = getItems().get(position).getSignflag();
        // This default stays in place for a null or empty signflag, for "1", and for any code not
        // matched below. For example, "7" or "02" shows as normal attendance.
        String state="正常出勤";
        if (!TextUtils.isEmpty(signflag)){//出勤状态（1、正常出勤 2、无故缺勤 3、事假缺勤 4、病假缺勤 5、其他缺勤 6、迟到）
            if(TextUtils.equals(signflag,"2")){
                state="无故缺勤";
            }else if(TextUtils.equals(signflag,"3")){
                state="事假缺勤";
            }else if(TextUtils.equals(signflag,"4")){
                state="病假缺勤";
            }else if(TextUtils.equals(signflag,"5")){
                state="其他缺勤";
            }else if(TextUtils.equals(signflag,"6")){
                state="迟到";
            }
        }
        // No background is set in this adapter, so the badge keeps the background the layout gives
        // it.
        tvState.setText(state);
        tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null) {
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

/*
 * Renders qualification-detail rows: the training subject in square brackets, then the exam score,
 * total training hours and implementing organisation, each behind a Chinese caption. Row views and
 * items come from ListBaseAdapter through getLayoutId and renderItem.
 */
package com.garrafen.whj_learn.moudle.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.mine.bean.QualificationDeatilBean;

public class QualificationDeatilAdapter extends ListBaseAdapter<QualificationDeatilBean.DataBean> {
    private OnItemClickListener itemClickListener;

    public QualificationDeatilAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_qualification_deatil_item;
    }

    @Override
    public void renderItem(SuperViewHolder viewHolder, int position) {
        final QualificationDeatilBean.DataBean item = getItems().get(position);
        // The view ids do not follow their content: tv_title1 is left blank, tv_time1 shows the
        // score, and tv_hourse and tv_adress show hours and organisation.
        TextView kmText = viewHolder.findView(R.id.tv_xueli);
        TextView timeText = viewHolder.findView(R.id.tv_title1);
        TextView addressText1 = viewHolder.findView(R.id.tv_time1);
        TextView addressText2 = viewHolder.findView(R.id.tv_hourse);
        TextView addressText3 = viewHolder.findView(R.id.tv_adress);
        kmText.setText("[" + item.getTrainSubject() + "]");
        addressText1.setText("考试成绩：" + item.getExamScore());
        // Set to empty on every bind so a recycled row never shows text left by an earlier item.
        timeText.setText("");
        addressText2.setText("总学时：" + item.getTrainHour() + "时");
        addressText3.setText("培训实施单位：" + item.getTrainOrganName());
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {

    }
}

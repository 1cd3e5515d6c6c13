/*
 * Renders one option of a single-choice survey question: the option name, a text box shown only
 * when the option allows free text, and the checked or unchecked look from the option's flag. A
 * row tap is reported by position to the owner's click listener. This adapter changes no option
 * state itself, so the owner must update the flags and refresh before the look changes.
 */
package com.garrafen.whj_learn.moudle.hudong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.hudong.bean.SurveyDeatilBean;

public class Survey1_RadioButtonAdapter extends ListBaseAdapter<SurveyDeatilBean.QnSurveyQuestionBean.QnSurveyOptionListBean> {
    /**
     * Kept alongside the copy passed to the base constructor.
     */
    private Context context;

    public Survey1_RadioButtonAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    private OnItemClickListener itemClickListener;

    @Override
    public void renderItem(SuperViewHolder holder, final int position) {
        // position is final because the click listener below captures it and reports the index
        // this row was bound with.
        final SurveyDeatilBean.QnSurveyQuestionBean.QnSurveyOptionListBean qnSurveyOptionListBean = getItems().get(position);
        LinearLayout csl = holder.findView(R.id.csl);
        TextView tvOptions = holder.findView(R.id.tv_options);
        EditText etConten = holder.findView(R.id.et_conten);
        ImageView check = holder.findView(R.id.check_btn);
        tvOptions.setText(""+qnSurveyOptionListBean.getName());
        // Only an allow-fill value of 1 shows the box, and any other value hides it. No saved text
        // is put back into it, and its edits are not watched.
        if(qnSurveyOptionListBean.getAllowFill()==1){
            etConten.setVisibility(View.VISIBLE);
        }else {
            etConten.setVisibility(View.GONE);
        }
        // The bean's check flag picks both the row border and the check icon, so the two always
        // agree.
        if (qnSurveyOptionListBean.ischeck()){
            csl.setBackgroundResource(R.drawable.bg_border);
            check.setBackgroundResource(R.drawable.hudong_checked);
        }else {
            csl.setBackgroundResource(R.drawable.bg_border_tousu);
            check.setBackgroundResource(R.drawable.hudong_uncheck);
        }

        csl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing when no listener is set.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
    @Override
    public int getLayoutId() {
        // Layout inflated for each option row.
        return R.layout.hudong_fragment_surcey_list_check2_item;
    }
}

/*
 * Renders one answer option of a survey question as a row: the option name, a text box shown only
 * when the option allows free text, and a checked or unchecked look taken from the option's own
 * check flag. Taps on the row and edits in the text box are not handled here. They are passed by
 * position to listeners the owner supplies, and the row's look changes only when the owner updates
 * the items and refreshes.
 */
package com.garrafen.whj_learn.moudle.hudong.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.hudong.bean.SurveyDeatilBean;

/**
 * Items are option beans, and renderItem reads them by position from the base adapter's list.
 */
public class Survey1_CheckBoxAdapter1 extends ListBaseAdapter<SurveyDeatilBean.QnSurveyQuestionBean.QnSurveyOptionListBean> {
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    //调试 3.选项内容变化的监听接口
    public  interface OnContentChangeListener  {
        void onContentChanged(int position, String content);
    }
    /**
     * Receives the text box content after each edit. When it is null, edits are only logged.
     */
    private OnContentChangeListener contentChangeListener;

    /**
     * Passes null to the base constructor, so no context is handed to it.
     */
    protected Survey1_CheckBoxAdapter1() {
        super(null);
    }

    @Override
    public void renderItem(SuperViewHolder holder, final int position) {
        // position is final because the click and text listeners below capture it, so they report
        // the index this row had when it was bound.
        final SurveyDeatilBean.QnSurveyQuestionBean.QnSurveyOptionListBean qnSurveyOptionListBean = getItems().get(position);
        LinearLayout csl = holder.findView(R.id.csl);
        TextView tvOptions = holder.findView(R.id.tv_options);
        final EditText etConten = holder.findView(R.id.et_conten);
        ImageView check = holder.findView(R.id.check_btn);
        tvOptions.setText(qnSurveyOptionListBean.getName()+"");
        if(qnSurveyOptionListBean.getAllowFill()==1){
            etConten.setVisibility(View.VISIBLE);
            // The text is restored from the bean so that a reused row shows this option's saved
            // answer and not the previous one's.
            etConten.setText(qnSurveyOptionListBean.getContent());
        }else {
            etConten.setVisibility(View.GONE);
        }
        if (qnSurveyOptionListBean.ischeck()){
            csl.setBackgroundResource(R.drawable.bg_border);
            check.setBackgroundResource(R.drawable.hudong_checked);
        }else {
            csl.setBackgroundResource(R.drawable.bg_border_tousu);
            check.setBackgroundResource(R.drawable.hudong_uncheck);
        }
        // A row tap is forwarded only when a click listener is set. Focus then moves to the text
        // box so the user can type right after choosing.
        csl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                    etConten.requestFocus();
                }
            }
        });
        //调试 5.添加输入框文本变化监听器
        etConten.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //调试 6.输入内容变化时回调
                Log.e("输入框"+position, "afterTextChanged: "+etConten.getText().toString() );
                // Each edit reports the whole current text, not just the change, so the listener
                // can store it as is.
                if (contentChangeListener != null) {
                    contentChangeListener.onContentChanged(position, etConten.getText().toString());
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
        return R.layout.hudong_fragment_surcey_list_check1_item;
    }
}

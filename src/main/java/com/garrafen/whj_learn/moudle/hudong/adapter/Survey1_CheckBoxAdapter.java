/*
 * Renders the options of one multi-select survey question. Each option has a check image, a frame
 * that reflects its ischeck flag, and an inline text field when the option allows filling. Row
 * taps go to ItemClickListener by position, and each edit goes to InputListener with that position
 * and the full text. The caller therefore owns both the check state and the typed content, and
 * must refresh the list after changing ischeck. Each EditText carries its current TextWatcher as a
 * tag so that rebinding can swap it.
 */
package com.garrafen.whj_learn.moudle.hudong.adapter;

import android.content.Context;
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

public class Survey1_CheckBoxAdapter extends ListBaseAdapter<SurveyDeatilBean.QnSurveyQuestionBean.QnSurveyOptionListBean> {

    private ItemClickListener itemClickListener;

    private Context context8;

    /**
     * Receives typed text per option; while it is null, edits are not reported.
     */
    private InputListener inputListener;

    public Survey1_CheckBoxAdapter(Context context) {
        super(context);
        this.context8 = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hudong_fragment_surcey_list_check1_item;
    }

    @Override
    public void renderItem(SuperViewHolder holder, final int position) {

        final SurveyDeatilBean.QnSurveyQuestionBean.QnSurveyOptionListBean optionListBean = getItems().get(position);

        LinearLayout csl = holder.findView(R.id.csl);
        TextView tv_options = holder.findView(R.id.tv_options);
        final EditText et_conten = holder.findView(R.id.et_conten);

        ImageView check_btn = holder.findView(R.id.check_btn);

        tv_options.setText(optionListBean.getName() + "");



        // Only an allowFill of 1 shows the text field; any other value hides it.
        if (optionListBean.getAllowFill() == 1) {
            et_conten.setVisibility(View.VISIBLE);
        } else {
            et_conten.setVisibility(View.GONE);
        }

        //选中   外框的  styles
        if (optionListBean.ischeck()) {
            csl.setBackgroundResource(R.drawable.bg_border);
            check_btn.setBackgroundResource(R.drawable.hudong_checked);
        } else {
            csl.setBackgroundResource(R.drawable.bg_border_tousu);
            check_btn.setBackgroundResource(R.drawable.hudong_uncheck);
        }
        csl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                    // Focus moves to the text field only when a click listener is registered, and
                    // only after the caller has handled the tap.
                    et_conten.requestFocus();
                }
            }
        });


        // The watcher from this view's previous binding is removed before setText; otherwise
        // filling in this option's content would report it under the old row's position.
        if (et_conten.getTag(R.id.seach_key) instanceof TextWatcher)
            et_conten.removeTextChangedListener((TextWatcher) et_conten.getTag(R.id.seach_key));

        // setText runs before the new watcher is added, so restoring saved content does not echo
        // back through onInputChanged.
        et_conten.setText(optionListBean.getContent());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (inputListener != null) {
                    Log.e("输入", "afterTextChanged: " + position + "==" + et_conten.getText().toString());
                    // Sends the whole current text, not just the change, so the caller can store
                    // it directly; typing "ab" sends "a" and then "ab".
                    inputListener.onInputChanged(position, et_conten.getText().toString());
                }
            }
        };
        et_conten.addTextChangedListener(textWatcher);
        // Stored under the seach_key tag so the next renderItem() on this view can find and remove
        // it.
        et_conten.setTag(R.id.seach_key, textWatcher);

    }

    public interface ItemClickListener {
        void onItemClick(int p);
    }

    /**
     * 点击事件
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * 输入  监听
     */

    public interface InputListener {
        void onInputChanged(int p, String s);
    }

    public void setInputListener(InputListener listener) {
        this.inputListener = listener;
    }

}

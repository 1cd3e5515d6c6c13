/*
 * Lists survey questions by item type and builds option rows by inflating views straight into a
 * RadioGroup, with no nested adapter. Type-2 rows get check boxes whose changes update a shared
 * list of selected labels. Type-1 rows get radio buttons whose group reports selections. Both
 * paths end in notifyCheckChanged, which tells the registered listener and records the flag.
 * Free-text rows show only a title, and score rows show a slider with a live score label.
 */
package com.garrafen.whj_learn.moudle.hudong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.moudle.hudong.bean.SurveyDeatilBean;

import java.util.List;

public class SurveyDeatilAdapter1_1 extends BaseMultiItemQuickAdapter<SurveyDeatilBean.QnSurveyQuestionBean, BaseViewHolder> {
    private static final int TYPE_CHECKBOX = 1;
    private static final int TYPE_RADIO = 2;
    private static final int TYPE_EDITTEXT = 3;
    private static final int TYPE_SEEKBAR = 4;

    /**
     * Holds the last value passed to notifyCheckChanged.
     */
    private boolean checked;

    private OnItemChildItemClickListener childItemClickListener;
    /**
     * Labels of the checked boxes. One list is shared by every row of this adapter and is cleared
     * whenever a type-2 row is bound.
     */
    private List<String> selectedValues;
    private Context context;
    /**
     * The option area of the last type-2 row bound.
     */
    private RecyclerView recyclerView;
    public interface OnItemChildItemClickListener {
    }
    public interface OnCheckChangeListener{
        void onCheckChanged(boolean checked);
    }
    private OnCheckChangeListener stateListener;

    /**
     * Passes null as the initial data to the base class.
     */
    protected SurveyDeatilAdapter1_1() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder holder, SurveyDeatilBean.QnSurveyQuestionBean item) {
        switch (holder.getItemViewType()) {
            case TYPE_CHECKBOX:
                holder.setText(R.id.tv_timu, item.getOrderNum()+"、"+item.getName());
                bindOptions(holder, item);
                break;

            case TYPE_RADIO:
                holder.setText(R.id.tv_timu, item.getOrderNum()+"、"+item.getName());
                recyclerView = holder.getView(R.id.rcy);
                bindOptions(holder,item);
                break;

            case TYPE_EDITTEXT:
                holder.setText(R.id.tv_timu, item.getOrderNum()+"、"+item.getName());
                break;

            case TYPE_SEEKBAR:
                holder.setText(R.id.tv_timu, item.getOrderNum()+"、"+item.getName());
                final SeekBar seekBar = holder.getView(R.id.seek_btn);
                // The slider runs from 0 to the question's maximum score and restarts at 0 on each
                // bind. Progress 7 shows as "7分".
                seekBar.setMax(item.getMaxScore());
                seekBar.setProgress(0);
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        holder.setText(R.id.tv_count, progress+"分");
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        //开始拖动SeekBar时的回调
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        //停止拖动SeekBar时的回调
                    }
                });
                break;
        }
    }

    private void bindOptions(BaseViewHolder holder, SurveyDeatilBean.QnSurveyQuestionBean item) {
        RadioGroup tv_content = holder.getView(R.id.tv_content);
        // Old option views are removed first, because a reused row still holds the views of the
        // question it showed before.
        tv_content.removeAllViews();
        if(holder.getItemViewType()==TYPE_RADIO){
            // The list is shared, so clearing it here also drops selections made in other rows.
            selectedValues.clear();
            for (int j = 0; j <item.getQnSurveyOptionList().size(); j++) {
                View v = View.inflate(context,R.layout.hudong_fragment_surcey_list_check1_item,null);
                CheckBox checkBox = v.findViewById(R.id.check_btn);
                TextView options = v.findViewById(R.id.tv_options);
                EditText et_conten = v.findViewById(R.id.et_conten);
                options.setText(item.getQnSurveyOptionList().get(j).getName());
                if(item.getQnSurveyOptionList().get(j).getAllowFill() == 0){
                    et_conten.setVisibility(View.GONE);
                }else {
                    et_conten.setVisibility(View.VISIBLE);
                }
                // Ids follow the option order from 1. For example, the third option gets id 3.
                checkBox.setId(j + 1);
                // The label is the check box's own text, read once when the row is built, and the
                // listener captures that string.
                String option = checkBox.getText().toString().trim();
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                        onOptionChecked(option, buttonView, isChecked)
                );
                tv_content.addView(v);
            }
        }else if(holder.getItemViewType()==TYPE_CHECKBOX){
            for (int j = 0; j <item.getQnSurveyOptionList().size(); j++) {
                View v = View.inflate(context,R.layout.hudong_fragment_surcey_list_check2_item1,null);
                RadioButton radioButton = v.findViewById(R.id.check_btn);
                TextView options = v.findViewById(R.id.tv_options);
                EditText et_conten = v.findViewById(R.id.et_conten);
                options.setText(item.getQnSurveyOptionList().get(j).getName());
                // Ids run 1 to n in option order, so a checked id in the group listener equals the
                // option index plus 1.
                radioButton.setId(j + 1);
                tv_content.addView(v);
            }
            tv_content.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Any button found for the checked id reports true, and which option was
                    // chosen is not passed on.
                    RadioButton selectedRadioButton = group.findViewById(checkedId);
                    if (selectedRadioButton != null) {
                        notifyCheckChanged(true);
                    }
                }
            });
        }

    }

    private void onOptionChecked(String option, CompoundButton buttonView, boolean isChecked) {
        // 更新选中的选项值
        if (isChecked) {
            // The contains check stops a label from being added twice. Boxes with the same text
            // therefore share one entry.
            if (!selectedValues.contains(option)) {
                selectedValues.add(option);
            }
        } else {
            // Removes only the first matching label.
            selectedValues.remove(option);
        }

        // 将选中的选项值拼接为逗号分隔的字符串
        String selectedOptions ="";
        // Joins the labels with commas and no trailing comma. ["A","B","C"] gives "A,B,C", and an
        // empty list gives "".
        for (int i = 0; i <selectedValues.size() ; i++) {
            if(i!= selectedValues.size()-1){
                selectedOptions +=selectedValues.get(i)+",";
            }else {
                selectedOptions +=selectedValues.get(i);
            }
        }
        // 通知 UI 跟其他依赖于选中状态的对象
        notifyCheckChanged(true);
    }


    public void setOnItemChildItemClickListener(OnItemChildItemClickListener listener) {
        this.childItemClickListener = listener;
    }


    /**
     * The listener is called before the field is updated. With no listener set, the flag is only
     * recorded.
     */
    public void notifyCheckChanged(boolean checked) {
        if(stateListener!=null){
            stateListener.onCheckChanged(checked);
        }
        this.checked = checked;
    }
}

/*
 * Renders the sub-questions of one survey group, using the same five view types and layouts as the
 * top-level question adapter, which creates one of these for each group row it binds. convert
 * writes every title from the question's order number, builds a fresh nested option adapter for
 * types 1 and 2, resets a SeekBar for type 4, and for type 5 only sets the title and keeps the
 * row's recy view in a field. For type-1 rows, option clicks and typed text are written straight
 * into the option beans.
 */
package com.garrafen.whj_learn.moudle.hudong.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.SeekBar;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.moudle.hudong.bean.SurveyDeatilBean;

import java.util.ArrayList;
import java.util.List;

public class SurveyDeatilAdapter3 extends BaseMultiItemQuickAdapter<SurveyDeatilBean.QnSurveyQuestionBean, BaseViewHolder> {
    private int selectedPosition = -1;
    private boolean expanded = false;
    private Context context;
    /**
     * Holds the view found by id recy in the most recently bound type-5 row; each such bind
     * overwrites it.
     */
    private RecyclerView recyclerView;
    private List<SurveyDeatilBean.QnSurveyQuestionBean> questions;

    /**
     * The questions list is both kept here and given to the base class; each question's item type
     * must be 1 to 5 to match a registered layout and a branch in convert.
     */
    public SurveyDeatilAdapter3(Context context, List<SurveyDeatilBean.QnSurveyQuestionBean> questions) {
        super(questions);
        this.questions = questions;
        this.context = context;
        addItemType(1, R.layout.hudong_fragment_surcey_list_check1);
        addItemType(2, R.layout.hudong_fragment_surcey_list_check2);
        addItemType(3, R.layout.hudong_fragment_surcey_list_edixt);
        addItemType(4, R.layout.hudong_fragment_surcey_list_seekbar);
        addItemType(5, R.layout.hudong_fragment_surcey_list_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, SurveyDeatilBean.QnSurveyQuestionBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                // Titles here come from getOrderNum for every type, e.g. order 2 and name "Score"
                // give "2、Score", whereas the outer adapter numbers types 3 to 5 by position.
                helper.setText(R.id.tv_timu, item.getOrderNum() + "、" + item.getName());
                RecyclerView recyclerView2 = helper.getView(R.id.rcy);
                //单选
                Survey1_CheckBoxAdapter surveyCheckbox1Adapter = new Survey1_CheckBoxAdapter(context);
                // A new check-box adapter is built per bind, so the checked state is kept only in
                // the option beans.
                bindCheckBoxOptions(recyclerView2, surveyCheckbox1Adapter, item.getQnSurveyOptionList());
                break;

            case 2:
                helper.setText(R.id.tv_timu, item.getOrderNum()+ "、" + item.getName());
                RecyclerView recyclerView = helper.getView(R.id.rcy);
                Survey1_RadioButtonAdapter surveyRadioAdapter = new Survey1_RadioButtonAdapter(context);
                bindRadioButtonOptions(recyclerView, surveyRadioAdapter, item.getQnSurveyOptionList());
                break;

            case 3:
                // The title number is the question's order number, as for the other types.
                helper.setText(R.id.tv_timu, item.getOrderNum() + "、" + item.getName());
                break;

            case 4:
                helper.setText(R.id.tv_timu, item.getOrderNum()+ "、" + item.getName());
                SeekBar seekBar = helper.getView(R.id.seek_btn);
                // With a max score of 5 the bar runs from 0 to 5 and starts at 0 on every bind, so
                // an earlier pick is not restored when the row comes back.
                seekBar.setMax(item.getMaxScore());  // 设置最大值
                seekBar.setProgress(0);
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Runs for user and programmatic changes alike, since fromUser is ignored.
                        helper.setText(R.id.tv_count, progress + "分");
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) { }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) { }
                });
                break;

            case 5:
                this.recyclerView = helper.getView(R.id.recy);
                helper.setText(R.id.tv_timu, item.getOrderNum()+ "、" + item.getName());

                break;
        }
    }

    /**
     * Sets a vertical linear layout and a new radio-button adapter filled with the option list,
     * then refreshes it.
     */
    private void bindRadioButtonOptions(RecyclerView recyclerView, Survey1_RadioButtonAdapter surveyRadioAdapter, List<SurveyDeatilBean.QnSurveyQuestionBean.QnSurveyOptionListBean> list) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        Survey1_RadioButtonAdapter adapter = new Survey1_RadioButtonAdapter(context);
        adapter.setOnItemClickListener(new Survey1_RadioButtonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Wires the given check-box adapter so that a click leaves exactly one option checked and
     * typed text is saved into the option's content; both listeners change the question's own
     * beans.
     */
    private void bindCheckBoxOptions(RecyclerView recyclerView, Survey1_CheckBoxAdapter surveyCheckBoxAdapter, List<SurveyDeatilBean.QnSurveyQuestionBean.QnSurveyOptionListBean> options) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        surveyCheckBoxAdapter.setOnItemClickListener(new Survey1_CheckBoxAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Same beans in a new list, so the loop clears every option of the bound question
                // itself.
                List<SurveyDeatilBean.QnSurveyQuestionBean.QnSurveyOptionListBean> list = new ArrayList<>();
                for (SurveyDeatilBean.QnSurveyQuestionBean.QnSurveyOptionListBean option : options) {
                    //单选：先清除所有选中
                    option.setIscheck(false);
                    list.add(option);
                }
                // After the loop this test always finds false, so the clicked option ends up
                // checked; clicking index 0 of two options gives true, false.
                if (list.get(position).ischeck()) {
                    list.get(position).setIscheck(false);
                } else {
                    list.get(position).setIscheck(true);
                }
                surveyCheckBoxAdapter.setItems(list);
                surveyCheckBoxAdapter.notifyDataSetChanged();
            }
        });
        surveyCheckBoxAdapter.setInputListener(new Survey1_CheckBoxAdapter.InputListener() {
            @Override
            public void onInputChanged(int position, String text) {
                Log.e("输入框", "1111111111: ===" + position + "===" + text);
                // position must be a valid index into options, the list the adapter was given.
                options.get(position).setContent(text);
            }
        });
        recyclerView.setAdapter(surveyCheckBoxAdapter);
        surveyCheckBoxAdapter.setItems(options);
        surveyCheckBoxAdapter.notifyDataSetChanged();
    }

    public void setOnItemChildItemClickListener(OnItemChildItemClickListener listener) {
        this.itemChildClickListener = listener;
    }

    private OnItemChildItemClickListener itemChildClickListener;

    public interface OnItemChildItemClickListener {
    }
}

/*
 * Renders a list of survey questions as rows of five view types, each tied to its own layout in
 * the constructor. convert picks a branch from the row's view type, writes the numbered title,
 * then fills the row: option lists go into a fresh nested adapter, a score row gets a SeekBar, and
 * a group row hands its sub-questions to a nested SurveyDeatilAdapter3. For type-1 rows, option
 * clicks and typed text are written straight into the option beans of the bound question, so
 * answers live in the data list rather than in the views. The group path shares groupRecyclerView
 * and groupAdapter between convert and bindGroupQuestions, so convert must store the row's
 * RecyclerView before the group is bound.
 */
package com.garrafen.whj_learn.moudle.hudong.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.moudle.hudong.bean.SurveyDeatilBean;

import java.util.ArrayList;
import java.util.List;

public class SurveyDeatilAdapter2 extends BaseMultiItemQuickAdapter<SurveyDeatilBean.QnSurveyQuestionBean, BaseViewHolder> {
    private int selectedPosition = -1;
    private boolean expanded = false;
    private RecyclerView groupRecyclerView;
    /**
     * Nested adapter built for the most recently bound group row; bindGroupQuestions compares it
     * with the row's current adapter and data list to decide whether to build a new one.
     */
    private SurveyDeatilAdapter3 groupAdapter;
    private Context context;
    private List<SurveyDeatilBean.QnSurveyQuestionBean> questions;

    /**
     * Registers one layout per view type; convert switches on the same numbers 1 to 5, so a
     * question whose item type is anything else gets no content set by convert.
     */
    public SurveyDeatilAdapter2(Context context, List<SurveyDeatilBean.QnSurveyQuestionBean> questions) {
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
                // Type 1 and 2 rows are numbered by the question's order number, e.g. order 3 and
                // name "Age" give "3、Age".
                helper.setText(R.id.tv_timu, item.getOrderNum() + "、" + item.getName());
                RecyclerView recyclerView2 = helper.getView(R.id.rcy);
                //单选
                Survey1_CheckBoxAdapter surveyCheckbox1Adapter = new Survey1_CheckBoxAdapter(context);
                // A fresh option adapter is built on every bind, so a checked state survives
                // scrolling only in the option beans that bindCheckBoxOptions updates.
                bindCheckBoxOptions(recyclerView2, surveyCheckbox1Adapter, item.getQnSurveyOptionList());
                break;

            case 2:
                helper.setText(R.id.tv_timu, item.getOrderNum()+ "、" + item.getName());
                RecyclerView recyclerView = helper.getView(R.id.rcy);
                Survey1_RadioButtonAdapter surveyRadioAdapter = new Survey1_RadioButtonAdapter(context);
                bindRadioButtonOptions(recyclerView, surveyRadioAdapter, item.getQnSurveyOptionList());
                break;

            case 3:
                // Type 3 and 4 rows are numbered by adapter position instead: at position 0 the
                // integers are added first (0 + 1), then concatenated, giving "1、" plus the name.
                helper.setText(R.id.tv_timu, helper.getAdapterPosition() + 1 + "、" + item.getName());
                break;

            case 4:
                helper.setText(R.id.tv_timu, helper.getAdapterPosition() + 1 + "、" + item.getName());
                SeekBar seekBar = helper.getView(R.id.seek_btn);
                seekBar.setMax(item.getMaxScore());  // 设置最大值
                // Progress is reset to 0 on every bind, so a score picked earlier is not restored
                // when the row is rebound after scrolling.
                seekBar.setProgress(0);
                // Each bind replaces the previous listener, so the label written is the one in the
                // holder now showing this question.
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // fromUser is not checked, so programmatic changes update the label too;
                        // progress 7 shows "7分".
                        helper.setText(R.id.tv_count, progress + "分");
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) { }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) { }
                });
                break;

            case 5:
                // This field is overwritten on every type-5 bind, and bindGroupQuestions uses it
                // for the row being bound.
                groupRecyclerView = helper.getView(R.id.rcy);
                helper.setText(R.id.tv_timu, helper.getAdapterPosition() + 1 + "、" + item.getName());
                // 初始化适配器
                bindGroupQuestions(item.getQnSurveyQuestionsList());
                break;
        }
    }

    /**
     * Gives the RecyclerView a vertical linear layout and a newly built radio-button adapter
     * holding the option list, then refreshes it.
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
     * Shows the options in the given check-box adapter and wires two listeners that write back
     * into the option beans: a click leaves exactly one option checked, and typed text is stored
     * in the bean's content. Both listeners capture options, so they change the bound question's
     * beans directly.
     */
    private void bindCheckBoxOptions(RecyclerView recyclerView, Survey1_CheckBoxAdapter surveyCheckBoxAdapter, List<SurveyDeatilBean.QnSurveyQuestionBean.QnSurveyOptionListBean> options) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        surveyCheckBoxAdapter.setOnItemClickListener(new Survey1_CheckBoxAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The new list holds the same bean objects as options, not copies, so clearing
                // here also clears the question's data.
                List<SurveyDeatilBean.QnSurveyQuestionBean.QnSurveyOptionListBean> list = new ArrayList<>();
                for (SurveyDeatilBean.QnSurveyQuestionBean.QnSurveyOptionListBean option : options) {
                    //单选：先清除所有选中
                    option.setIscheck(false);
                    list.add(option);
                }
                // The loop has just cleared every option, so this test finds false and the clicked
                // option is set checked; with three options and a click on index 1 the result is
                // false, true, false, and clicking index 1 again leaves it checked.
                if (list.get(position).ischeck()) {
                    list.get(position).setIscheck(false);
                } else {
                    list.get(position).setIscheck(true);
                }
                // A new list object with the same beans, followed by a full refresh, redraws every
                // option row with its new state.
                surveyCheckBoxAdapter.setItems(list);
                surveyCheckBoxAdapter.notifyDataSetChanged();
            }
        });

        surveyCheckBoxAdapter.setInputListener(new Survey1_CheckBoxAdapter.InputListener() {
            @Override
            public void onInputChanged(int position, String text) {
                Log.e("输入框", "1111111111: ===" + position + "===" + text);
                // position indexes options directly, so it must be a valid index into the list the
                // adapter was given.
                options.get(position).setContent(text);
            }
        });

        recyclerView.setAdapter(surveyCheckBoxAdapter);
        surveyCheckBoxAdapter.setItems(options);
        surveyCheckBoxAdapter.notifyDataSetChanged();
    }

    /**
     * A new group adapter is built unless the row already shows this list. groupRecyclerView
     * must already be set by convert.
     */
    private void bindGroupQuestions(List<SurveyDeatilBean.QnSurveyQuestionBean> list) {
        // Rebuilds when there is no adapter yet, when the row's RecyclerView holds some other
        // adapter (a recycled view, or another group row was bound last), or when the data is a
        // different list object; the last test compares references. With group rows A and B,
        // binding B replaces A's adapter in the field, so returning to A fails the second test and
        // A gets a fresh adapter.
        if (groupAdapter == null || groupRecyclerView.getAdapter() != groupAdapter || groupAdapter.getData() != list) {
            groupAdapter = new SurveyDeatilAdapter3(context, list);
            // Stable ids must be set before the adapter is attached, because RecyclerView rejects
            // the change once an adapter has observers.
            groupAdapter.setHasStableIds(true);  // 启用稳定ID
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            groupRecyclerView.setLayoutManager(layoutManager);
            groupRecyclerView.setAdapter(groupAdapter);
            groupAdapter.setNewData(list);
            groupAdapter.notifyDataSetChanged();
            // A fresh empty layout is inflated for each rebuilt adapter; the library shows it when
            // the group has no sub-questions.
            groupAdapter.setEmptyView(View.inflate(context, R.layout.v_empty_layout, null));  //添加空布局
        }
    }

    public void setOnItemChildItemClickListener(OnItemChildItemClickListener listener) {
        this.itemChildClickListener = listener;
    }

    private OnItemChildItemClickListener itemChildClickListener;

    public interface OnItemChildItemClickListener {
    }
}

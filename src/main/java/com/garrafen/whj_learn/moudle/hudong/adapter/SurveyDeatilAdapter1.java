/*
 * Lists survey questions in one RecyclerView and picks a layout from each question's item type.
 * Multi-option and single-option questions get a nested option list, free-text questions get only
 * a title, and score questions get a slider with a live score label. Group questions get a nested
 * list of their sub-questions, run by a second adapter. Option choices and typed text are written
 * into the option beans, so they stay with the data across rebinds. Each bind of an option
 * question builds a fresh option adapter, while group rows reuse the adapter already set on their
 * nested list.
 */
package com.garrafen.whj_learn.moudle.hudong.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.moudle.hudong.bean.SurveyDeatilBean;

import java.util.ArrayList;
import java.util.List;

public class SurveyDeatilAdapter1 extends BaseMultiItemQuickAdapter<SurveyDeatilBean.QnSurveyQuestionBean, BaseViewHolder> {
    /**
     * These values must match the item types the question beans report, because the multi-item
     * base class maps each one to the layout registered in the constructor.
     */
    private static final int TYPE_CHECKBOX = 1;
    private static final int TYPE_RADIO = 2;
    private static final int TYPE_EDITTEXT = 3;
    private static final int TYPE_SEEKBAR = 4;
    private static final int TYPE_GROUP = 5;

    private OnItemChildItemClickListener childItemClickListener;
    private int selectedIndex = -1;
    private Context context;
    /**
     * rv_group and adapter2 hold the list and adapter of the last group row bound. convert sets
     * rv_group just before bindGroupList reads it, so that order must be kept.
     */
    private RecyclerView rv_group;
    private SurveyDeatilAdapter2 adapter2;
    /**
     * Mirrors the data last passed to setNewData.
     */
    private List<SurveyDeatilBean.QnSurveyQuestionBean> list;

    private boolean is_checked = false;
    public SurveyDeatilAdapter1(Context context, List<SurveyDeatilBean.QnSurveyQuestionBean> data) {
        super(data);
        this.context = context;
        addItemType(TYPE_CHECKBOX, R.layout.hudong_fragment_surcey_list_check1);
        addItemType(TYPE_RADIO, R.layout.hudong_fragment_surcey_list_check2);
        addItemType(TYPE_EDITTEXT, R.layout.hudong_fragment_surcey_list_edixt);
        addItemType(TYPE_SEEKBAR, R.layout.hudong_fragment_surcey_list_seekbar);
        addItemType(TYPE_GROUP, R.layout.hudong_fragment_surcey_list_group);
    }


    @Override
    protected void convert(BaseViewHolder holder, SurveyDeatilBean.QnSurveyQuestionBean item) {
        switch (holder.getItemViewType()) {
            case TYPE_CHECKBOX:
                // Titles read like "3、name": the order number, the Chinese enumeration comma, then
                // the question text.
                holder.setText(R.id.tv_timu, item.getOrderNum()+"、"+item.getName());
                RecyclerView rv_check = holder.getView(R.id.rcy);
                bindCheckBoxOptions(rv_check,new Survey1_CheckBoxAdapter(context), item.getQnSurveyOptionList());
                break;

            case TYPE_RADIO:
                holder.setText(R.id.tv_timu, item.getOrderNum()+"、"+item.getName());
                RecyclerView rv_radio = holder.getView(R.id.rcy);
                bindRadioOptions(rv_radio,new Survey1_RadioButtonAdapter(context), item.getQnSurveyOptionList());
                break;

            case TYPE_EDITTEXT:
                holder.setText(R.id.tv_timu, item.getOrderNum()+"、"+item.getName());
                break;

            case TYPE_SEEKBAR:
                holder.setText(R.id.tv_timu, item.getOrderNum()+"、"+item.getName());
                final SeekBar seekBar = holder.getView(R.id.seek_btn);
                // The slider runs from 0 to the question's maximum score and restarts at 0 on each
                // bind, so a reused row does not keep an earlier drag.
                seekBar.setMax(item.getMaxScore());
                seekBar.setProgress(0);
                //切割滑动冲突
                seekBar.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Stops the parent list from taking over the touch, so drags on the slider
                        // are not read as list scrolls. Returning false still lets the slider
                        // handle the event.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        return false;
                    }
                });
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // The label shows the score followed by 分. For example, progress 7 gives
                        // "7分".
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
            case TYPE_GROUP:
                rv_group = holder.getView(R.id.rcy);
                holder.setText(R.id.tv_timu, item.getOrderNum()+"、"+item.getName());
                List<SurveyDeatilBean.QnSurveyQuestionBean> groupList = item.getQnSurveyQuestionsList();
                bindGroupList(groupList);
                break;
        }
    }

    private void bindGroupList(List<SurveyDeatilBean.QnSurveyQuestionBean> groupList) {
            // The nested adapter is built once per group row view. A recycled row keeps its adapter
            // and is given the new group's sub-questions.
            adapter2 = (SurveyDeatilAdapter2) rv_group.getAdapter();
            if(adapter2 == null){
                adapter2 = new SurveyDeatilAdapter2(context,groupList);
                // Stable ids are set before the adapter is attached, because RecyclerView rejects
                // this change once the adapter has observers.
                adapter2.setHasStableIds(true);
                LinearLayoutManager lm = new LinearLayoutManager(context);
                rv_group.setLayoutManager(lm);
                rv_group.setAdapter(adapter2);
                adapter2.setNewData(groupList);
                adapter2.notifyDataSetChanged();
                // The empty view is shown when a group has no sub-questions.
                adapter2.setEmptyView(View.inflate(context, R.layout.v_empty_layout,null));
            } else {
                adapter2.setNewData(groupList);
            }
    }

    @Override
    public void setNewData(@Nullable List<SurveyDeatilBean.QnSurveyQuestionBean> data) {
        // The base class gets the data first, and then the local copy follows it.
        super.setNewData(data);
        this.list = data;
    }

    private void bindCheckBoxOptions(RecyclerView rcyOptions, final Survey1_CheckBoxAdapter adapter, final List<SurveyDeatilBean.QnSurveyQuestionBean.QnSurveyOptionListBean> options) {
        rcyOptions.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener(new Survey1_CheckBoxAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Every option is reset to unchecked first, so the check below always turns the
                // tapped one on. Tapping option 2 of 4 leaves only index 2 checked.
                List<SurveyDeatilBean.QnSurveyQuestionBean.QnSurveyOptionListBean> list =new ArrayList<>();
                for (SurveyDeatilBean.QnSurveyQuestionBean.QnSurveyOptionListBean option : options) {
                    option.setIscheck(false);
                    list.add(option);
                }
                if (list.get(position).ischeck()){
                    list.get(position).setIscheck(false);
                }else {
                    list.get(position).setIscheck(true);
                }
                // The new list holds the same bean objects as options, so the flags set above are
                // written into the question's data. The refresh then redraws every row.
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setInputListener(new Survey1_CheckBoxAdapter.InputListener() {
            @Override
            public void onInputChanged(int position, String content) {
                   //设置输入框---调试
                Log.e("输入框", "1111111111: ==="+position+"==="+content);
                // Typed text is saved into the option bean at the reported position, so it
                // survives rebinds.
                options.get(position).setContent(content);
            }
        });
        rcyOptions.setAdapter(adapter);
        // Items are given after the adapter is attached, and the refresh draws them.
        adapter.setItems(options);
        adapter.notifyDataSetChanged();
    }
    private void bindRadioOptions(RecyclerView checkRx, Survey1_RadioButtonAdapter checkAdapter, final List<SurveyDeatilBean.QnSurveyQuestionBean.QnSurveyOptionListBean> options) {
        checkRx.setLayoutManager(new LinearLayoutManager(context));
        Survey1_RadioButtonAdapter adapter = new Survey1_RadioButtonAdapter(context);
        // This listener body is empty, so a tap does not change any option's checked flag.
        adapter.setOnItemClickListener(new Survey1_RadioButtonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        checkRx.setAdapter(adapter);
        adapter.setItems(options);
        adapter.notifyDataSetChanged();
    }


    public void setOnItemChildItemClickListener(OnItemChildItemClickListener listener) {
        this.childItemClickListener = listener;
    }

    /**
     * Declares no methods. The instance passed to the setter is only stored.
     */
    public interface OnItemChildItemClickListener {
    }
}

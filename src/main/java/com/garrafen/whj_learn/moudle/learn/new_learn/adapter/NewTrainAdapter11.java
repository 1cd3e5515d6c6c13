/*
 * Binds offline training class rows, with action buttons whose variants depend on the training
 * type. Each row shows a title with a tinted, bracketed major prefix, the start date and the
 * place. Taps go to four separate callbacks of one listener, each given the bound position. The
 * row, the study button and the unsuffixed class and assess buttons are the tap sources.
 * setDataList swaps the backing list reference directly and does not notify, so the caller must
 * refresh the view afterwards.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.UnderLineListBean_New;
import com.garrafen.whj_learn.utils.OtherUtils;

import java.util.List;

public class NewTrainAdapter11 extends ListBaseAdapter<UnderLineListBean_New.DataBean.TrainListBean> {
    private OnTrainActionListener itemClickListener;

    public NewTrainAdapter11(Context context) {
        super(context);
    }

    /**
     * Assigns the given list itself rather than a copy, so later changes the caller makes to that
     * list are seen through getItems().
     */
    public void setDataList(List<UnderLineListBean_New.DataBean.TrainListBean> list){
        this.items=list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_train1_new;
    }

    @Override
    public void renderItem(SuperViewHolder holder, final int position) {
        UnderLineListBean_New.DataBean.TrainListBean data = getItems().get(position);
        ConstraintLayout csl1 = holder.findView(R.id.csl1);
        TextView tv_title = holder.findView(R.id.tv_title1);
        TextView tv_time = holder.findView(R.id.tv_time1);
        TextView tv_address = holder.findView(R.id.tv_address1);

        TextView tv_btn_study = holder.findView(R.id.tv_btn_study);
        TextView tv_btn_class = holder.findView(R.id.tv_ok);
        TextView tv_btn_enterClass = holder.findView(R.id.tv_btn_class);
        TextView tv_btn_enterClass1 = holder.findView(R.id.tv_btn_class1);

        TextView tv_btn_pingjia = holder.findView(R.id.tv_btn_pinggu);
        TextView tv_btn_pingjia1 = holder.findView(R.id.tv_btn_pinggu1);

        csl1.setVisibility(View.VISIBLE);

        // The prefix is the major in brackets followed by spaces, with a null major made non-null
        // first. It goes through Html.fromHtml so entities are decoded before its length is
        // measured below.
        String temp = Html.fromHtml(String.format("[%s]  ", new Object[]{OtherUtils.getNoNullStr(data.getMAJOR())})).toString();
        String aa= temp+Html.fromHtml( OtherUtils.getNoNullStr(data.getCLASSNAME())).toString();
        SpannableString spannableString = new SpannableString( aa);
        // The tint spans from 0 to the converted prefix length. With MAJOR "Math" and class "A",
        // only the bracketed "Math" part and its spaces are colored, and "A" keeps the default
        // color.
        ForegroundColorSpan purSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.tabcolor));
        spannableString.setSpan(purSpan, 0, temp.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_title.setText(spannableString);
        // getSTARTDATE is not passed through getNoNullStr, so a null date is concatenated as the
        // text "null".
        tv_time.setText("开班时间："+ data.getSTARTDATE());
        tv_address.setText("培训地点："+ OtherUtils.getNoNullStr(data.getPLACE()));
        // For the matching training type, the "1" variants of the class and assess buttons are
        // shown and the others hidden. INVISIBLE keeps their space, so the layout does not shift
        // between row types.
        if (TextUtils.equals(data.getTRAINTYPE(),"个人报名")){
            tv_btn_enterClass1.setVisibility(View.VISIBLE);
            tv_btn_enterClass.setVisibility(View.INVISIBLE);
            tv_btn_pingjia.setVisibility(View.INVISIBLE);
            tv_btn_pingjia1.setVisibility(View.VISIBLE);
        }
        else {
            tv_btn_enterClass1.setVisibility(View.INVISIBLE);
            tv_btn_enterClass.setVisibility(View.VISIBLE);
            tv_btn_pingjia.setVisibility(View.VISIBLE);
            tv_btn_pingjia1.setVisibility(View.INVISIBLE);
        }
        // Only csl1, tv_btn_study, tv_btn_enterClass and tv_btn_pingjia get listeners here; the
        // "1" variants shown for the matching type have none set by this adapter.
        csl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onDetailClick(position);
                }
            }
        });
        tv_btn_study.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onStudyClick(position);
                }
            }
        });

        tv_btn_enterClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onClassClick(position);
                }
            }
        });

        tv_btn_pingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onAssessClick(position);
                }
            }
        });

    }
    public void setOnItemClickListener(OnTrainActionListener l){

        this.itemClickListener = l;
    }
    /**
     * Every callback receives the adapter position captured when the row was bound.
     */
    public interface OnTrainActionListener{
        void onDetailClick(int position);
        void onStudyClick(int position);
        void onClassClick(int position);
        void onAssessClick(int position);
    }
}

/*
 * Binds LearnHoursTypeBean.TypeBean items into rows that show each item's name in a checked or
 * unchecked style, and passes row taps to one registered SearchItemClickListener as the row's
 * position. The checked look is read from the bean's isCheck flag each time a row is bound. The
 * adapter never changes that flag itself, so the code handling the click must update the beans and
 * have the rows bound again before the style changes.
 */
package com.garrafen.whj_learn.moudle.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.mine.bean.LearnHoursTypeBean;

public class StudyHoursSearchAdapter extends ListBaseAdapter<LearnHoursTypeBean.TypeBean> {
    public StudyHoursSearchAdapter(Context context) {
        super(context);
        // Kept so renderItem can look up colour resources.
        this.context=context;
    }

    private Context context;
    private int selectedPosition = -1;
    @Override
    public int getLayoutId() {
        return R.layout.item_search;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void renderItem(SuperViewHolder holder, final int position) {
        LearnHoursTypeBean.TypeBean bean=getItems().get(position);
        TextView text=holder.findView(R.id.tv_name);
        text.setText(bean.getName());

        RelativeLayout rel=holder.findView(R.id.rel);

        // Both branches set the text colour and the background, so a row never keeps styling from
        // an earlier bind of the same views.
        if(bean.isCheck()){
            text.setTextColor(context.getResources().getColor(R.color.white));
            text.setBackgroundResource(R.drawable.item_search);
        }else {
            text.setTextColor(context.getResources().getColor(R.color.black));
            text.setBackgroundResource(R.drawable.item_search_un);
        }
        rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }
    private SearchItemClickListener itemClickListener;

    public void setOnItemClickListener(SearchItemClickListener listener) {
        this.itemClickListener = listener;
    }
    public interface SearchItemClickListener {
        void onItemClick(int position);
    }

}

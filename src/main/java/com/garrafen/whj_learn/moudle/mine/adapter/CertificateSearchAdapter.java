/*
 * Shows certificate search results as rows with a person's name, sex and organisation. Each value
 * is passed through OtherUtils.getNoNullStr before display. ListBaseAdapter supplies the item list
 * and calls renderItem for each row. Only the row's check label is clickable, and its taps reach
 * the optional OnItemClickListener with the row position.
 */
package com.garrafen.whj_learn.moudle.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.mine.bean.CertificateListBean;
import com.garrafen.whj_learn.utils.OtherUtils;

public class CertificateSearchAdapter extends ListBaseAdapter<CertificateListBean.ChildBean> {
    private Context context;
    private OnItemClickListener itemClickListener;

    public CertificateSearchAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_certificate_search;
    }

    @Override
    public void renderItem(SuperViewHolder viewHolder, final int position) {
        CertificateListBean.ChildBean item = getItems().get(position);
        TextView nameText = viewHolder.findView(R.id.tv_name);
        TextView sexText = viewHolder.findView(R.id.tv_sex);
        TextView unitText = viewHolder.findView(R.id.tv_unit);
        // The check label is the only tap target; the rest of the row has no listener attached
        // here.
        TextView checkText = viewHolder.findView(R.id.tv_check);

        nameText.setText(OtherUtils.getNoNullStr(item.getName()));
        sexText.setText(OtherUtils.getNoNullStr(item.getSex()));
        unitText.setText(OtherUtils.getNoNullStr(item.getOrganame()));
        checkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at tap time, so a null listener drops the tap and one
                // set after binding still receives it.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; null disables taps on the check labels.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

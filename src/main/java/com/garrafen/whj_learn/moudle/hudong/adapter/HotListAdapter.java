/*
 * Renders one hot-question row per item: the title, the first question picture, the asker's
 * avatar, name and time, and an ig_ok marker that is shown only when qcondition equals "1". The
 * base adapter supplies the item list, layout inflation and view lookups, and this class only
 * fills views in renderItem(). Pictures arrive as Base64 strings decoded by
 * OtherUtils.loadBase64Pic, and a null result is treated as a missing picture. Row taps go to the
 * registered listener as the item's position.
 */
package com.garrafen.whj_learn.moudle.hudong.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.hudong.bean.HotQuestionListBean;
import com.garrafen.whj_learn.utils.OtherUtils;

public class HotListAdapter extends ListBaseAdapter<HotQuestionListBean.DataListBean> {

    /**
     * Null until setOnItemClickListener is called; taps before then do nothing.
     */
    private ItemClickListener itemClickListener;


    public HotListAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.hudong_fragment_hotquestion_item;
    }


    @Override
    public void renderItem(SuperViewHolder holder, final int position) {

        HotQuestionListBean.DataListBean dataListBean = getItems().get(position);

        ConstraintLayout csl = holder.findView(R.id.csl);
        TextView tv_title = holder.findView(R.id.tv_title);
        ImageView ig_img = holder.findView(R.id.ig_img);
        ImageView ig_head = holder.findView(R.id.ig_head);
        TextView tv_name = holder.findView(R.id.tv_name);
        TextView tv_time = holder.findView(R.id.tv_time);
        ImageView ig_ok = holder.findView(R.id.ig_ok);

        tv_title.setText(dataListBean.getQtitle());
        // Reset first because holders are reused; a row that hid the image for an earlier item
        // would otherwise stay hidden.
        ig_img.setVisibility(View.VISIBLE);//默认显示
        // Only the first entry of qpic is shown; a null or empty list, or a string that fails to
        // decode, hides the image entirely.
        if (dataListBean.getQpic() != null && dataListBean.getQpic().size() > 0) {
            Bitmap bitmap = OtherUtils.loadBase64Pic(dataListBean.getQpic().get(0));
            if (bitmap == null) {
                ig_img.setVisibility(View.GONE);
            } else {
                ig_img.setImageBitmap(bitmap);
            }
        } else {
            ig_img.setVisibility(View.GONE);
        }

        Bitmap bitmap = OtherUtils.loadBase64Pic(dataListBean.getHeadicon());
        if (bitmap != null) {
            ig_head.setImageBitmap(bitmap);
        } else {
            // A missing or undecodable avatar falls back to the shape_head drawable, so a reused
            // view never keeps another row's avatar.
            ig_head.setImageResource(R.drawable.shape_head);
        }
        tv_name.setText(dataListBean.getQuser());
        tv_time.setText(dataListBean.getQtime());
        // TextUtils.equals accepts a null qcondition, which simply hides the marker.
        if (TextUtils.equals(dataListBean.getQcondition(), "1")) {
            ig_ok.setVisibility(View.VISIBLE);
        } else {
            ig_ok.setVisibility(View.GONE);
        }

        csl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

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

}

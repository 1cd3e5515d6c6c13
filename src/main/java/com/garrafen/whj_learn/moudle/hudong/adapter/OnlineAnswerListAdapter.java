/*
 * Renders the online-answer question list with the same row layout as the hot-question list. Each
 * row shows the title, the first Base64 picture, the avatar, the asker, the time, and a marker
 * shown when qcondition is "1". Each row's container reports its position to the registered
 * ItemClickListener.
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
import com.garrafen.whj_learn.moudle.hudong.bean.OnlineAnswerListBean;
import com.garrafen.whj_learn.utils.OtherUtils;

public class OnlineAnswerListAdapter extends ListBaseAdapter<OnlineAnswerListBean.DataListBean> {

    private ItemClickListener itemClickListener;


    public OnlineAnswerListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // Shares hudong_fragment_hotquestion_item with the hot-question adapter, so both adapters
        // rely on the same view ids in that layout.
        return R.layout.hudong_fragment_hotquestion_item;
    }


    @Override
    public void renderItem(SuperViewHolder holder, final int position) {

        OnlineAnswerListBean.DataListBean dataListBean = getItems().get(position);

        ConstraintLayout csl = holder.findView(R.id.csl);
        TextView tv_title = holder.findView(R.id.tv_title);
        ImageView ig_img = holder.findView(R.id.ig_img);
        ImageView ig_head = holder.findView(R.id.ig_head);
        TextView tv_name = holder.findView(R.id.tv_name);
        TextView tv_time = holder.findView(R.id.tv_time);
        ImageView ig_ok = holder.findView(R.id.ig_ok);

        tv_title.setText(dataListBean.getQtitle());

        // recycled rows may have been hidden by an earlier item
        ig_img.setVisibility(View.VISIBLE);
        // Only the first entry of qpic is decoded; a null, empty or undecodable picture hides
        // ig_img.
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
            // The placeholder replaces any avatar left from a reused row when headicon is missing
            // or fails to decode.
            ig_head.setImageResource(R.drawable.shape_head);
        }
        tv_name.setText(dataListBean.getQuser());
        tv_time.setText(dataListBean.getQtime());
        if (TextUtils.equals(dataListBean.getQcondition(), "1")) {
            ig_ok.setVisibility(View.VISIBLE);
        } else {
            ig_ok.setVisibility(View.GONE);
        }

        // A new listener is set on each bind, so the captured position matches the item now shown
        // in this holder.
        csl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener, taps are ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    public interface ItemClickListener {
        void onItemClick(int p);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

}

/*
 * Renders each answer to a question: the answerer id, the decoded avatar, the answer time with a
 * fixed prefix, the content, and up to three Base64 pictures that each open PictureViewActivity
 * when tapped. The picture slots ig_1 to ig_3 are cleared and then filled by index, so a row
 * reused from an answer with more pictures shows only this answer's pictures. Each tapped slot
 * passes its own Base64 string under the "url" extra, and the adapter's context starts the
 * activity.
 */
package com.garrafen.whj_learn.moudle.hudong.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.hudong.activity.PictureViewActivity;
import com.garrafen.whj_learn.moudle.hudong.bean.QuestionDetailBean;
import com.garrafen.whj_learn.utils.OtherUtils;

public class OnlineAnsweDetailAdapter extends ListBaseAdapter<QuestionDetailBean.AnswerInfoBean> {

    private ItemClickListener itemClickListener;


    public OnlineAnsweDetailAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.hudong_online_activity_detail_item;
    }
    @Override
    public void renderItem(SuperViewHolder holder, final int position) {
        final QuestionDetailBean.AnswerInfoBean answerInfoBean = getItems().get(position);
        LinearLayout ll_ig = holder.findView(R.id.ll_ig);
        TextView tv_author = holder.findView(R.id.tv_author);
        ImageView ig_head = holder.findView(R.id.ig_head);
        TextView tv_content = holder.findView(R.id.tv_content);
        TextView tv_time = holder.findView(R.id.tv_time);
        ImageView ig_1 = holder.findView(R.id.ig_1);
        ImageView ig_2 = holder.findView(R.id.ig_2);
        ImageView ig_3 = holder.findView(R.id.ig_3);

        //作者
        tv_author.setText(answerInfoBean.getAnswerid());
        //头像
        Bitmap bitmap = OtherUtils.loadBase64Pic(answerInfoBean.getAvatar());
        // An avatar that does not decode leaves the head view empty.
        if (bitmap != null) {
            ig_head.setImageBitmap(bitmap);
        } else {
            // When decoding returns null, the shape_head placeholder is shown, so a recycled row
            // does not keep the previous answer's avatar.
            ig_head.setImageResource(R.drawable.shape_head);
        }

        //回答于  时间
        tv_time.setText("回答于："+answerInfoBean.getAnswertime());

        //内容
        tv_content.setText(answerInfoBean.getContent());

        //图片
        if (answerInfoBean.getArrpic() != null && answerInfoBean.getArrpic().size() > 0) {
            ll_ig.setVisibility(View.VISIBLE);
            // All three slots lose their image and listener before the loop because the loop only
            // touches slots that have a picture; with two pictures, ig_3 stays blank and does
            // nothing when tapped.
            ig_1.setImageDrawable(null);
            ig_1.setOnClickListener(null);
            ig_2.setImageDrawable(null);
            ig_2.setOnClickListener(null);
            ig_3.setImageDrawable(null);
            ig_3.setOnClickListener(null);
            // Indexes above 2 match no branch, so a list of five pictures shows only the first
            // three.
            for (int i = 0; i < answerInfoBean.getArrpic().size(); i++) {
                if (i == 0) {
                    // The listener reads answerInfoBean when tapped, which is why that variable is
                    // final; the intent carries the same Base64 string this slot decodes, not a
                    // bitmap.
                    ig_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //进入图片  详情
                            Intent intent = new Intent(context, PictureViewActivity.class);
                            intent.putExtra("url", answerInfoBean.getArrpic().get(0));
                            context.startActivity(intent);
                        }
                    });

                    Bitmap bitmap1 = OtherUtils.loadBase64Pic(answerInfoBean.getArrpic().get(0));
                    // If decoding fails, the slot stays empty but still opens the viewer when
                    // tapped.
                    if (bitmap1 != null) {
                        ig_1.setImageBitmap(bitmap1);
                    }
                } else if (i == 1) {
                    ig_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //进入图片  详情
                            Intent intent = new Intent(context, PictureViewActivity.class);
                            intent.putExtra("url", answerInfoBean.getArrpic().get(1));
                            context.startActivity(intent);
                        }
                    });

                    Bitmap bitmap1 = OtherUtils.loadBase64Pic(answerInfoBean.getArrpic().get(1));
                    if (bitmap1 != null) {
                        ig_2.setImageBitmap(bitmap1);
                    }
                } else if (i == 2) {
                    ig_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //进入图片  详情
                            Intent intent = new Intent(context, PictureViewActivity.class);
                            intent.putExtra("url", answerInfoBean.getArrpic().get(2));
                            context.startActivity(intent);
                        }
                    });

                    Bitmap bitmap1 = OtherUtils.loadBase64Pic(answerInfoBean.getArrpic().get(2));
                    if (bitmap1 != null) {
                        ig_3.setImageBitmap(bitmap1);
                    }
                }
            }
        } else {
            // With no pictures the whole picture row is hidden; the slots keep whatever they last
            // held, but they are not visible.
            ll_ig.setVisibility(View.GONE);
        }

    }

    public interface ItemClickListener {
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

}

/*
 * Binds course list rows. Each row shows a cover image, an HTML-formatted title, the teacher name
 * and a yyyy-MM-dd date, and taps on the row container go to a listener set by the host. The cover
 * URL is built by substituting two placeholders in the item's stored path, and the result is
 * handed to GlideUtils.
 */
package com.garrafen.whj_learn.moudle.home.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.MyCourseListBean;
import com.garrafen.whj_learn.utils.GlideUtils;
import com.garrafen.whj_learn.utils.OtherUtils;

public class CourseAdapter_new extends ListBaseAdapter<MyCourseListBean.DatalistBean> {

    private CourseItemClickListener itemClickListener;
    private String ftpServicePath = "";

    public CourseAdapter_new(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_courseadaper_item_new;
    }

    @Override
    public void renderItem(SuperViewHolder holder, final int position) {
        MyCourseListBean.DatalistBean mData = getItems().get(position);
        ConstraintLayout csl = (ConstraintLayout) holder.findView(R.id.csl);
        TextView tv_title = (TextView) holder.findView(R.id.tv_study_title1);
        ImageView iv_img = (ImageView) holder.findView(R.id.ig_study1);
        TextView tv_teach_name1 = (TextView) holder.findView(R.id.tv_teach_name1);
        TextView tv_teach_time = (TextView) holder.findView(R.id.tv_teach_time1);

        // A null path becomes an empty URL. Otherwise #{webServicePath} becomes the fixed web base
        // and #{ftpServicePath} becomes this item's file server, so "#{ftpServicePath}c/1.jpg"
        // with server "S/" gives "S/c/1.jpg". String.replace throws NullPointerException on a null
        // replacement, so getFileServer1 must be non-null whenever getLeac009 is.
        String mPicUrl = mData.getLeac009()==null?"":mData.getLeac009()
                .replace("#{webServicePath}", "http://learning.example:8089/")
                .replace("#{ftpServicePath}", mData.getFileServer1());

        GlideUtils.loadRidus2(context,mPicUrl,iv_img);
        // Html.fromHtml renders the markup in the title instead of showing raw tags.
        tv_title.setText(Html.fromHtml(OtherUtils.getNoNullStr(mData.getLeac004())));
        tv_teach_time.setText(OtherUtils.getDataFormatString(mData.getLeac030(),"yyyy-MM-dd"));
            tv_teach_name1.setText(mData.getCour008text());

        // position is captured when the row is bound, and the listener receives that index into
        // getItems().
        csl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener has been set, taps are ignored.
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(position);
                }
            }
        });


    }


    // 对外的item点击事件
    public interface CourseItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(CourseItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}

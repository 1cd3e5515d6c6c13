/*
 * Fragment that shows a course's description in a single text view. initView finds the view, and
 * setCourseInfo stores the course data and renders it. showContent is called only from
 * setCourseInfo.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseFragment;
import com.garrafen.whj_learn.moudle.home.activity.ExamNoticeDetailActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.ResCourseDetailData;

public class JJFragment extends CommenBaseFragment<ExamNoticeDetailActivity> {

    private TextView tvContent;
    private ResCourseDetailData.CurinfoBean curinfo;

    @Override
    public int getLayoutId() {
        return R.layout.learn_frament_jj;
    }

    @Override
    public void initView(View view) {
        tvContent = (TextView) view.findViewById(R.id.tv_content);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    public void setCourseInfo(ResCourseDetailData.CurinfoBean curinfo) {
        this.curinfo = curinfo;
        showContent();
    }

    // Shows the course description as HTML, or a placeholder when it is empty
    private void showContent() {
        // If setCourseInfo runs before initView, the data is stored but not shown until
        // setCourseInfo is called again.
        if (tvContent == null || curinfo == null) {
            return;
        }
        tvContent.setText(TextUtils.isEmpty(curinfo.getLeac010())?"暂无数据": Html.fromHtml(curinfo.getLeac010()));
    }
}

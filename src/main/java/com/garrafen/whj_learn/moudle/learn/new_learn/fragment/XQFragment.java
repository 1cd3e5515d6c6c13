/*
 * Displays one course's detail fields (title, type, hours, category, completion status, progress
 * and selection state) in views injected by ButterKnife. initView keeps the root view, and
 * bindCourseDetail stores the course data and fills the views. Filling is skipped when it runs
 * before initView or when the data has no course info.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseFragment;
import com.garrafen.whj_learn.moudle.home.activity.ExamNoticeDetailActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.ResCourseDetailData;

public class XQFragment extends CommenBaseFragment<ExamNoticeDetailActivity> {



    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.xs)
    TextView xs;
    @BindView(R.id.category)
    TextView category;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.progress)
    TextView progress;
    @BindView(R.id.mStatus)
    TextView mStatus;
    private View rootView;

    private ResCourseDetailData.CurinfoBean courseInfo;
    private ResCourseDetailData.CurinfoDetailBean courseDetail;


    @Override
    public void initView(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public void initData() {



    }

    @Override
    public void initListener() {


    }


    /**
     * leaS001 is passed through only to decide the selection label.
     */
    public void bindCourseDetail(ResCourseDetailData detailData,String leaS001){

        this.courseInfo = detailData.getCurinfo();
        this.courseDetail = detailData.getCurinfoDetail();

        refreshViews(leaS001);
    }

    private void refreshViews(String leaS001) {
        // Guards against calls made before initView has run or with data that has no course info.
        if (courseInfo == null || rootView == null) {
            return;
        }
        title.setText("" + courseInfo.getLeac004());
        type.setText(courseInfo.getLeac005n());
        xs.setText( "" + courseInfo.getLeac029());

        // "1" selects the first label; any other value, null included, selects the second.
        category.setText( "1".equals(courseInfo.getLeac019()) ? "公共课程" : "职务课程");

        // LERE008 of 0 and 1 map to the first two labels, and any other value maps to the third.
        status.setText( courseDetail.getLERE008() == 0 ? "未结业" : courseDetail.getLERE008() == 1 ? "已结业" : "强制结业");
        if (courseDetail.getLERE008() == 1) {
            progressBar.setProgress(100);
            progress.setText("100.0");
        } else {
            // Turns "45.6%" into "45.6", so the bar shows 45; an empty value counts as 0. The text
            // view still shows the raw string, % included.
            String leRE005 = TextUtils.isEmpty(courseDetail.getLERE005()) ? "0": courseDetail.getLERE005().replace("%","");
            progressBar.setProgress(Float.valueOf(leRE005).intValue());

            progress.setText(courseDetail.getLERE005());
        }

        // A leaS001 of "1" or "3" always shows the selected label; otherwise SEO006 equal to "0"
        // decides it.
        if (TextUtils.equals("1", leaS001) || TextUtils.equals(leaS001, "3")) {
            mStatus.setText("已选");
        } else {
            mStatus.setText("0".equals(courseDetail.getSEO006())? "已选": "未选");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.learn_jjfragment_course_detail;
    }

}

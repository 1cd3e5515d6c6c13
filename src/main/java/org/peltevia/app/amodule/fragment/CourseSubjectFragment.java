/*
 * Shows a course's detail text on the second pager page, rendered as HTML, or a placeholder when
 * the text is empty. The course info can be set before or after the view is inflated:
 * setCourseInfo, onCreateView and onResume all call updateView, which waits until both the text
 * view and the data exist.
 */
package org.peltevia.app.amodule.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.peltevia.app.R;
import org.peltevia.app.amodule.adapter.CourseFragmentViewPager;
import org.peltevia.app.network.entity.ResCourseDetailData;

public class CourseSubjectFragment extends Fragment implements CourseFragmentViewPager.PageTitleProvider{
    private View rootView;
    private TextView subjectView;
    private ResCourseDetailData.CourseInfo courseInfo;

    /**
     * No arguments bundle is set here, so getArguments returns null for fragments made this way.
     */
    public static CourseSubjectFragment newInstance(){
        CourseSubjectFragment fragment = new CourseSubjectFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_subject, container, false);
        subjectView = (TextView)rootView.findViewById(R.id.subject);
        updateView();
        return rootView;
    }

    @Override
    public String getTitle() {
        return "详情";
    }

    @Override
    public void onResume() {
        super.onResume();
        updateView();
    }

    private void updateView(){
        if(subjectView==null || courseInfo==null) return;
        // Html.fromHtml turns the markup into styled text; a null or empty detail shows the
        // placeholder instead of an empty page.
        subjectView.setText(TextUtils.isEmpty(courseInfo.getDetail())?"暂无数据": Html.fromHtml(courseInfo.getDetail()));
    }

    public void setCourseInfo(ResCourseDetailData.CourseInfo courseInfo){
        this.courseInfo = courseInfo;
        updateView();
    }
}

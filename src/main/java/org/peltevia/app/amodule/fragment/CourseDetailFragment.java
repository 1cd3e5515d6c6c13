/*
 * Shows a course summary page: title, elective or required type, hours, category, completion
 * status, progress and selection status. Data arrives through setData, which may run before or
 * after the view exists. setData and onResume both call updateViews, which does nothing until both
 * the course info and the inflated view are present, so whichever of the two happens last fills
 * the screen.
 */
package org.peltevia.app.amodule.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.peltevia.app.R;
import org.peltevia.app.amodule.adapter.CourseFragmentViewPager;
import org.peltevia.app.network.entity.ResCourseDetailData;

public class CourseDetailFragment extends Fragment implements CourseFragmentViewPager.PageTitleProvider{
    private TextView titleView, typeView, xsView, categoryView, statusView;
    private ProgressBar progressBar;
    private TextView progressText,mStatusView;

    private ResCourseDetailData.CourseProgress progressInfo;
    private View rootView;
    private ResCourseDetailData.CourseInfo courseInfo;

    /**
     * The arguments bundle is empty; setting it means getArguments returns a bundle rather than
     * null for fragments made here.
     */
    public static CourseDetailFragment newInstance(){
        CourseDetailFragment fragment = new CourseDetailFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_detail, container, false);
        titleView = (TextView) rootView.findViewById(R.id.title);
        typeView = (TextView) rootView.findViewById(R.id.type);
        xsView = (TextView) rootView.findViewById(R.id.xs);
        categoryView = (TextView) rootView.findViewById(R.id.category);
        statusView = (TextView) rootView.findViewById(R.id.status);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        progressText = (TextView) rootView.findViewById(R.id.progress);
        mStatusView = (TextView) rootView.findViewById(R.id.mStatus);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateViews();
    }

    /**
     * data must be non-null; its course info and progress are kept in fields so a later onResume
     * can draw them again.
     */
    public void setData(ResCourseDetailData data){
        courseInfo = data.getCourseInfo();
        progressInfo = data.getCourseProgress();
        updateViews();
    }

    private void updateViews(){
        // progressInfo is not checked here, so setData must supply a progress object whenever it
        // supplies course info.
        if(courseInfo==null || rootView==null) return;
        titleView.setText(""+courseInfo.getTitle());
        typeView.setText("0".equals(courseInfo.getCourseType())?"选修":"必修");
        xsView.setText(""+courseInfo.getHours());
        categoryView.setText("1".equals(courseInfo.getCategory())?"公共课程":"职务课程");
        // Status 0 and 1 each map to their own label; any other value, including a negative one,
        // falls to the third label.
        statusView.setText(progressInfo.getStatus()==0?"未结业":(progressInfo.getStatus()==1?"已结业":"强制结业"));
        // A status of 1 forces both the bar and the text to 100, whatever progress is stored.
        if(progressInfo.getStatus()==1) {
            progressBar.setProgress(100);
            progressText.setText("100");
        }else{
            // The progress may carry a percent sign: "62.5%" becomes "62.5", so the bar gets 62
            // while the text view still shows the original "62.5%".
            String s = TextUtils.isEmpty(progressInfo.getProgress())?"0":progressInfo.getProgress().replace("%","");
            progressBar.setProgress(Float.valueOf(s).intValue());
            progressText.setText(progressInfo.getProgress());
        }

        mStatusView.setText(TextUtils.isEmpty(courseInfo.getSelectStatus())?"已选":courseInfo.getSelectStatus()+"");
    }

    @Override
    public String getTitle() {
        return "简介";
    }
}

/*
 * Shows a course's catalogue entries in a vertical RecyclerView backed by Ml_Adapter. The host
 * detail activity drives it: it pushes entries through showCourseList, switches to the empty view
 * with isUserVisible, and wires item clicks through setOnItemClickListener. initView creates the
 * views and adapter, so these calls only work after it has run.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseFragment;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.CourseDeatilActivity_new;
import com.garrafen.whj_learn.moudle.learn.new_learn.adapter.Ml_Adapter;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.ResCourseDetailData;

import java.util.ArrayList;
import java.util.List;

public class MlFragment extends CommenBaseFragment<CourseDeatilActivity_new> {


    private TextView emptyView;
    private RecyclerView recyclerView;
    private Ml_Adapter adapter;
    private List<ResCourseDetailData.CourseinfoBean> courseList = new ArrayList<>();

    /**
     * Gives the host direct access to the adapter; it is null until initView runs.
     */
    public Ml_Adapter isParentNotVisible() {
        return adapter;
    }

    public void isUserVisible() {
        // Swaps the list for the empty-state text; nothing in this class switches the list back.
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    public void showCourseList(List<ResCourseDetailData.CourseinfoBean> courseList) {
        Log.i("dataTest", "数据源size为:" + courseList.size());
        // An empty list is ignored, so the previous entries stay on screen; otherwise the entries
        // are copied into this fragment's own list before reaching the adapter.
        if (courseList.size() > 0) {
            this.courseList.clear();
            this.courseList.addAll(courseList);
            adapter.replaceItems(this.courseList);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        emptyView = (TextView) view.findViewById(R.id.empty);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new Ml_Adapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.learn_fragment_ml;
    }

    /**
     * 设置目录的条目点击监听事件
     * 注册课程详情页面与目录fragment的监听器
     */
    public interface CourseItemClickListener {
        void onItemClick(int whereItemSelected, ResCourseDetailData.CourseinfoBean item,
                         View rootView, int i);
    }

    public void setOnItemClickListener(CourseItemClickListener listener) {
        // Calls made before initView are dropped, because no adapter exists yet to hold the
        // listener.
        if (adapter != null) {
            adapter.setOnItemClickLisntener(listener);
        }
    }
}

/*
 * Hosts the course chapter list as the first pager page, wiring a RecyclerView to a
 * CourseListAdapter that is created together with the fragment. Callers push chapters through
 * setItems and register clicks through setOnItemClickListener. Both forward straight to the
 * adapter, so they work before onCreateView has run, and the rows appear once the view attaches
 * the adapter.
 */
package org.peltevia.app.amodule.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.test.ItemDecorationFactory;

import java.util.ArrayList;
import java.util.List;

import org.peltevia.app.R;
import org.peltevia.app.amodule.adapter.CourseFragmentViewPager;
import org.peltevia.app.amodule.adapter.CourseListAdapter;
import org.peltevia.app.network.entity.ResCourseDetailData;

public class CourseListFragment extends Fragment implements CourseFragmentViewPager.PageTitleProvider{
    private RecyclerView recyclerView;
    /**
     * Created with the fragment rather than in onCreateView, so items and a listener given before
     * the view exists are kept.
     */
    private CourseListAdapter adapter = new CourseListAdapter<>();
    private ArrayList<ResCourseDetailData.CourseinfoBean> items = new ArrayList<ResCourseDetailData.CourseinfoBean>();

    public static CourseListFragment newInstance(){
        return new CourseListFragment();
    }

    public CourseListAdapter getAdapter(){
        return adapter;
    }

    public void setItems(List<ResCourseDetailData.CourseinfoBean> items){
        // The fragment keeps its own copy and the adapter copies the elements again, so the
        // caller's list can change afterwards without affecting the rows.
        this.items.clear();
        this.items.addAll(items);
        adapter.setItems(this.items);
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_list, container, false);
        recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(ItemDecorationFactory.with(getContext()).build());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setOnItemClickListener(CourseItemClickListener listener){
        adapter.setOnItemClickLisntener(listener);

    }

    @Override
    public String getTitle() {
        return "目录";
    }

    public interface CourseItemClickListener{
        /**
         * currentProgress is the value shown by the row's progress bar when it is clicked, not a
         * value read again from the bean.
         */
        void onItemClick(int position, ResCourseDetailData.CourseinfoBean bean, View itemView, int currentProgress);
    }
}

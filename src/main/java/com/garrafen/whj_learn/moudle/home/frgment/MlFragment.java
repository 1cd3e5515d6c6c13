/*
 * Lists class entries in a RecyclerView, or shows an empty view instead when there are none.
 * initView finds both views and sets a vertical list layout and an MLAdapter whose item clicks
 * open CourseDeatilActivity_new. setData must come after initView, since it uses the adapter and
 * both views. The items field is shared with the click handler, which reads the entry at the
 * clicked position.
 */
package com.garrafen.whj_learn.moudle.home.frgment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseFragment;
import com.garrafen.whj_learn.moudle.home.activity.OnlineTrainDeatilActivity;
import com.garrafen.whj_learn.moudle.home.adapter.MLAdapter;
import com.garrafen.whj_learn.moudle.home.bean.InteractClassBean;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.CourseDeatilActivity_new;

import java.util.ArrayList;
import java.util.List;

import org.peltevia.bean.BaseApplication;

public class MlFragment extends CommenBaseFragment<OnlineTrainDeatilActivity> {

    private RecyclerView recyclerView;
    private TextView emptyView;
    private List<InteractClassBean.ListBean> items = new ArrayList<>();
    private MLAdapter adapter;
    private String tag;

    @Override
    public int getLayoutId() {
        return R.layout.learn_fragment_ml;
    }

    @Override
    public void initView(View rootView) {
        emptyView = rootView.findViewById(R.id.empty);
        recyclerView = rootView.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MLAdapter(getHostActivity());
        adapter.setOnItemClickListener(new MLAdapter.MLItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getHostActivity(), CourseDeatilActivity_new.class);
                // The course id comes from the clicked entry's course list, and the user name
                // comes from the application's current user. The position is also sent as index.
                intent.putExtra("currId", items.get(position).getCourselist().getLeac001());
                intent.putExtra("learnType", "0");
                intent.putExtra("from", "class");
                intent.putExtra("username", BaseApplication.getInstance().getUser_2().getUserName());
                intent.putExtra("type", "3");
                intent.putExtra("index", position);  //下标
                startActivity(intent);

            }
        });
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Shows the empty view and hides the list; setData calls it when it is given no items.
     */
    public void isUserVisible() {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    public void isParentNotVisible() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * A non-empty list replaces items by reference and is handed to the adapter, so later clicks
     * index into the caller's own list. An empty list only swaps in the empty view and leaves the
     * previous items in place. items must not be null, since its size is read first.
     */
    public void setData(List<InteractClassBean.ListBean> items, String tag) {
        if (items.size() > 0) {
            isParentNotVisible();
            this.items = items;
            this.tag = tag;
            adapter.setItems(this.items);
            adapter.notifyDataSetChanged();
        } else {
            isUserVisible();
        }
    }
}

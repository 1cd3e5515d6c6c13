/*
 * Shows a pull-to-refresh list of training classes and sends taps on each row to one of three
 * detail screens. initView sets the title, enables refresh and load-more, wires the RecyclerView
 * to a NewTrainAdapter1 and then starts a refresh. The click handlers read trainList by adapter
 * position, so the adapter's rows and trainList must stay in the same order.
 */
package com.garrafen.whj_learn.moudle.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.moudle.home.adapter.NewTrainAdapter1;
import com.garrafen.whj_learn.moudle.home.bean.TrainListBean1;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.InteractEstimateActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.UnderTrainClassDetailActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.UnderTrainDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训班动态
 */
public class NewTrainListActivity extends CommenBaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.empty_view)
    View empty;

    private NewTrainAdapter1 adapter;
    /**
     * Starts empty, and any position passed to a click callback must be below its size or get()
     * throws.
     */
    private List<TrainListBean1.TrainListBean> trainList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_list;
    }

    @Override
    public void initView() {
        setTitleText("培训班动态");
        initRefreshLayout(true,true);
        initRecyclerView();

        onRefreshData();
    }

    private void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rv.setLayoutManager(llm);
        adapter = new NewTrainAdapter1(this);
        // A tap on the whole row opens UnderTrainDetailActivity. A tap on the class part opens
        // UnderTrainClassDetailActivity with the class name, creation time and base name for its
        // header. A tap on the evaluate part opens InteractEstimateActivity with only the id.
        adapter.setOnItemClickListener(new NewTrainAdapter1.OnTrainItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(NewTrainListActivity.this, UnderTrainDetailActivity.class);
                // index is sent as the string "2", not as an int, so the receiver must read it
                // with getStringExtra.
                intent.putExtra("index", "2");
                intent.putExtra("id",trainList.get(position).getID());
                startActivity(intent);
            }

            @Override
            public void onClassClick(int position) {
                Intent intent = new Intent(NewTrainListActivity.this, UnderTrainClassDetailActivity.class);
                intent.putExtra("id",trainList.get(position).getID());
                intent.putExtra("title",trainList.get(position).getCLASSNAME());
                intent.putExtra("time",trainList.get(position).getCREATE_TIME());
                intent.putExtra("org",trainList.get(position).getBASENAME());
                startActivity(intent);
            }

            @Override
            public void onEvaluateClick(int position) {
                Intent intent = new Intent(NewTrainListActivity.this, InteractEstimateActivity.class);
                intent.putExtra("id",trainList.get(position).getID());
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // Turns the progress indicator on after the base refresh handling has run.
        showProgress(true);
    }

    @Override
    public void initListener() {

    }
}

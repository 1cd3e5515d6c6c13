/*
 * Activity screen that shows a vertical list: initView sets the title, calls the base refresh
 * setup with both flags off, then attaches a TestAdapter to the bound RecyclerView.
 */
package com.garrafen.whj_learn.moudle.exam;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;

public class MineTestActivity extends CommenBaseActivity {
    @BindView(R.id.rv)
    RecyclerView  rv;
    private TestAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_test;
    }

    @Override
    public void initView() {
        setTitleText("我的考试");
        initRefreshLayout(false,false);
        clearDisposables();
    }

    @Override
    public void initData() {

    }

    /**
     * Needs rv already bound, since it is dereferenced; a LinearLayoutManager built with only a
     * context lays items out vertically.
     */
    private void clearDisposables() {
        LinearLayoutManager l=new LinearLayoutManager(this);
        rv.setLayoutManager(l);
        adapter=new TestAdapter(this);
        rv.setAdapter(adapter);


    }

    @Override
    public void initListener() {

    }
}

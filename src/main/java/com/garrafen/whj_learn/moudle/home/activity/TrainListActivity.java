/*
 * Shows training notices in a RecyclerView, with a toolbar button that switches the adapter's
 * display mode. initView sets the title, shows the button, sets up rv and an adapter over
 * trainList through clearDisposables, then calls onRefreshData. A delete from the adapter comes
 * back through its listener to removeItem, which edits the shared list and notifies the adapter by
 * position.
 */
package com.garrafen.whj_learn.moudle.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.moudle.home.adapter.TrainAdapter1;
import com.garrafen.whj_learn.moudle.home.bean.TrainListBean;

import java.util.ArrayList;
import java.util.List;

public class TrainListActivity extends CommenBaseActivity {


    @BindView(R.id.tb_right_btn)
    TextView tbRightBtn;
    @BindView(R.id.rv)
    RecyclerView rv;

    private List<TrainListBean.TrainBean> trainList = new ArrayList<>();

    private TrainAdapter1 adapter;

    /**
     * False at start, so the first tap on the button takes the else branch.
     */
    private boolean isEditing;

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_list;
    }

    @Override
    public void initView() {
        setTitleText("培训班通知");
        tbRightBtn.setVisibility(View.VISIBLE);
        initRefreshLayout(false, false);

        // This must run before anything uses adapter, because onViewClicked and removeItem both
        // call methods on it.
        clearDisposables();
        onRefreshData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {



    }




    private void clearDisposables() {
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        adapter=new TrainAdapter1(this);
        adapter.setList(trainList);   // removeItem deletes from trainList, so the adapter shows that list
        adapter.setOnDeleteListener(position -> {
            removeItem(position); // 删除数据并刷新
        });
        rv.setAdapter(adapter);
    }

    /**
     * position must lie in 0..size-1 or ArrayList.remove throws IndexOutOfBoundsException. With
     * three rows, removing 1 moves the old row 2 down to index 1, and notifyItemRemoved(1)
     * animates only that gap.
     */
    private void removeItem(int position) {
        // 1. 从 List 中删除数据
        trainList.remove(position);
        // 2. 更新适配器的数据列表
        adapter.setList(trainList);
        // 3. 通知适配器更新显示
        adapter.notifyItemRemoved(position);
    }

    @OnClick(R.id.tb_right_btn)
    public void onViewClicked() {
        // Each tap flips isEditing and sets the opposite expanded state and label. For example,
        // the first tap sets isEditing to true, calls setExpanded(false) and shows 完成.
        if(isEditing){
            isEditing=false;
            adapter.setExpanded(true);
            tbRightBtn.setText("删除");
        }else {
            isEditing=true;
            adapter.setExpanded(false);
            tbRightBtn.setText("完成");
        }
    }
}

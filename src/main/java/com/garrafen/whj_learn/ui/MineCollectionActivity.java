/*
 * Shows a screen titled with the collection label and places a MyCourseFragment into the fl
 * container.
 */
package com.garrafen.whj_learn.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.fragment.MyCourseFragment;

public class MineCollectionActivity extends CommenBaseActivity {
    @BindView(R.id.fl)
    FrameLayout fl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_collection;
    }

    @Override
    public void initView() {
        setTitleText("我的收藏");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager
                .beginTransaction();
        Fragment fragment = new MyCourseFragment();
        // replace removes any fragment already in fl before adding the new one. commit is
        // asynchronous, so the fragment appears after initView returns.
        beginTransaction.replace(R.id.fl, fragment);
        beginTransaction.commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}

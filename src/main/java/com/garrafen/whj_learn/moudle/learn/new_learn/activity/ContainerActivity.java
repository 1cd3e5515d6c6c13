/*
 * Opens a screen that hosts one Fragment chosen at run time. start puts the Fragment's class name
 * and an argument Bundle into the Intent, and initView builds the Fragment from them and adds it
 * to fl_container. Back presses, from the system or from the title bar back view, go first to the
 * hosted Fragment if it implements BackPressListener.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;

/**
 * 承载一个 Fragment 的页面：start/startFragment 传入 Fragment 类和参数，参数里的 "title" 显示在标题栏。
 */
public class ContainerActivity extends CommenBaseActivity {

    /** 返回键先交给 Fragment 处理，返回 true 表示已处理 */
    public interface BackPressListener {
        /**
         * Return true to consume the press; false lets the activity go back as usual.
         */
        boolean onBackPressed();
    }

    private Fragment fragment;

    /**
     * Stores the class by name, since an Intent extra cannot hold a Class object; args may be
     * null.
     */
    public static void start(Context context, Class<? extends Fragment> fragmentClass, Bundle args) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra("fragment", fragmentClass.getName());
        intent.putExtra("args", args);
        context.startActivity(intent);
    }

    public static void startFragment(Context context, Class<? extends Fragment> fragmentClass, Bundle args) {
        start(context, fragmentClass, args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.learn_activity_container;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        Bundle args = getIntent().getBundleExtra("args");
        if (args != null) {
            setTitleText(args.getString("title"));
        }
        // After a re-creation the fragment manager has already restored the Fragment, so reusing
        // it avoids adding a second copy.
        fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (fragment == null) {
            // Fragment.instantiate needs a public no-argument constructor and sets args as the
            // Fragment's arguments.
            fragment = Fragment.instantiate(this, getIntent().getStringExtra("fragment"), args);
            // commitNow runs the add at once, so the Fragment is attached before initView returns.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commitNow();
        }
        // Routes the title bar back view through onBackPressed so it gets the same Fragment check.
        backView.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onBackPressed() {
        // Short-circuits: the Fragment is asked only when it implements the interface.
        if (fragment instanceof BackPressListener && ((BackPressListener) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}

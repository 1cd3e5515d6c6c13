/*
 * Hosts fragments in R.id.container, one for each clickable navigation view listed in navIds, and
 * exits on a second back press within two seconds. A click goes through selectTab, which creates
 * and caches a fragment per view id. It then reaches showFragment, which updates each nav view's
 * selected state and swaps the visible fragment. onCreate only binds the listeners, so no fragment
 * is added here before the first click.
 */
package org.peltevia.app.amodule.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import org.peltevia.app.R;
import org.peltevia.app.amodule.fragment.EmptyFragment;

public class HomeActivity extends AppCompatActivity {

    /**
     * Ids of the views that act as tabs; each is both a click target and a fragment cache key.
     */
    private int[] navIds = {
            R.id.ic_back
    };

    /**
     * Zero sends the first press into the toast branch, since the current time minus 0 is far
     * above 2000.
     */
    private long lastBackPressTime = 0L;
    private Fragment currentFragment;
    private Map<Integer, Fragment> fragmentCache = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        bindClickListeners();
    }

    @Override
    public void onBackPressed() {

        // Example: a press at time T shows the toast and records T. A press at T+1500 then
        // finishes; one at T+2500 shows the toast again and records the new time.
        if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            Toast.makeText(this, R.string.press_back_again_exit, Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectTab(view.getId());
        }
    };

    // 绑定点击事件
    private void bindClickListeners() {
        for (int i : navIds) {
            findViewById(i).setOnClickListener(clickListener);
        }
    }

    /**
     * Reuses the fragment cached for the id, so only the first click on an id creates one.
     */
    private void selectTab(int id) {

        Fragment fragment;
        fragment = this.fragmentCache.get(id);
        if (fragment == null) {
            fragment = new EmptyFragment();
            this.fragmentCache.put(id, fragment);
        }

        showFragment(id, fragment);
    }

    private void showFragment(int id, Fragment fragment) {

        for (int i : navIds) {
            findViewById(i).setSelected(id == i);
        }

        if (fragment == null) {
            return;
        }
        // Clicking the tab already shown skips the transaction but still refreshes the selected
        // states above.
        if (fragment != currentFragment) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (currentFragment != null) {
                ft.hide(currentFragment);
            }
            // Adds under the id as a string tag only when the fragment is not added and no
            // fragment has that tag; otherwise the fragment is shown.
            if (!fragment.isAdded() && getSupportFragmentManager().findFragmentByTag("" + id) == null) {
                ft.add(R.id.container, fragment, "" + id);
            } else {
                ft.show(fragment);
            }
            ft.commitAllowingStateLoss();

            currentFragment = fragment;
        }
        // Runs the committed transaction now instead of later on the main thread, so the container
        // is settled when this returns.
        getSupportFragmentManager().executePendingTransactions();
    }
}

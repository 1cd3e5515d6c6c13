package com.garrafen.whj_learn.moudle.learn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.ContainerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the learn tests: a fragment hosted by ContainerActivity, RecyclerView rows. */
final class LearnTests {
    private LearnTests() {
    }

    /** Signs zhangsan in and opens the fragment through ContainerActivity.start. */
    static ContainerActivity host(Class<? extends Fragment> fragment, Bundle args) {
        return hostController(fragment, args).get();
    }

    /** As host, with the controller that moves the screen through its lifecycle. */
    static ActivityController<ContainerActivity> hostController(Class<? extends Fragment> fragment, Bundle args) {
        TestSupport.signIn("zhangsan", "1001");
        Activity starter = Robolectric.buildActivity(Activity.class).setup().get();
        ContainerActivity.start(starter, fragment, args);
        Intent intent = shadowOf(starter).getNextStartedActivity();
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup();
    }

    static <T extends Fragment> T fragment(ContainerActivity activity) {
        @SuppressWarnings("unchecked")
        T f = (T) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        return f;
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row view at a position, bound by the list's adapter. */
    static View row(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Clicks a view and lets the main looper run (ButterKnife's click debouncing re-arms there). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Next started activity's intent, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}

package com.garrafen.whj_learn.ui;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.learn.new_learn.fragment.MyCourseFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MineCollectionActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheUsersCoursesUnderMyCollection() {
        TestSupport.signIn("zhangsan", "1001");
        long mine = server.state().courses.stream().filter(c -> c.students.contains("1001")).count();
        assertTrue(mine > 0);

        MineCollectionActivity activity = Robolectric.buildActivity(MineCollectionActivity.class).setup().get();
        assertEquals("我的收藏", ((TextView) activity.findViewById(R.id.tb_title)).getText().toString());
        Fragment hosted = activity.getSupportFragmentManager().findFragmentById(R.id.fl);
        assertTrue(hosted instanceof MyCourseFragment);

        RecyclerView courses = hosted.getView().findViewById(R.id.rcy_course);
        TestSupport.idleUntil(() -> courses.getAdapter().getItemCount() == mine);
    }
}

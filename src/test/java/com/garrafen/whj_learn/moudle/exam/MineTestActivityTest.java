/*
 * Checks that MineTestActivity, started by an explicit intent after signing in, titles its toolbar
 * 我的考试 and gives its list adapter five items.
 */
package com.garrafen.whj_learn.moudle.exam;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** 我的考试 (started by its intent): five placeholder rows. */
@RunWith(RobolectricTestRunner.class)
public class MineTestActivityTest {

    @Test
    public void showsFiveRows() {
        // There is no server rule and no waiting, so the five items must be there straight after
        // setup.
        TestSupport.signIn("zhangsan", "1001");
        MineTestActivity activity = Robolectric.buildActivity(MineTestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineTestActivity.class)).setup().get();
        assertEquals("我的考试", ((TextView) activity.findViewById(R.id.tb_title)).getText().toString());
        // The adapter's count is checked, not the laid-out rows.
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}

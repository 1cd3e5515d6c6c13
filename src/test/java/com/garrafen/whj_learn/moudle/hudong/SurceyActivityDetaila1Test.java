/*
 * Tests the native survey form, started with a survey id extra, against the stub server. For a
 * known survey it waits for four question rows, checks the header and each row's nested option
 * list, and moves the score slider. For an unknown id it checks the error toast and a single
 * empty-state row. Rows.row lays the outer list out before each row is read, so the nested lists
 * and the slider exist.
 */
package com.garrafen.whj_learn.moudle.hudong;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.hudong.activity.SurceyActivityDetaila1;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;

/** The native survey form (started by its intent): the survey's questions by type. */
@RunWith(RobolectricTestRunner.class)
public class SurceyActivityDetaila1Test {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheSurveyQuestionsByType() {
        TestSupport.signIn("zhangsan", "1001");
        SurceyActivityDetaila1 activity = Robolectric.buildActivity(SurceyActivityDetaila1.class,
                new Intent(RuntimeEnvironment.getApplication(), SurceyActivityDetaila1.class).putExtra("id", "s1")).setup().get();
        RecyclerView questions = activity.findViewById(R.id.rcy);
        // Four rows, one per question of survey s1.
        TestSupport.idleUntil(() -> questions.getAdapter().getItemCount() == 4);

        assertEquals("安全培训满意度调查", ((TextView) activity.findViewById(R.id.tv_title1)).getText().toString());
        assertEquals("请对本季度安全培训作出评价。", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("1、培训内容是否实用？", ((TextView) Rows.row(questions, 0).findViewById(R.id.tv_timu)).getText().toString());
        // The first two questions each hold three options in a nested list inside the row.
        assertEquals(3, ((RecyclerView) Rows.row(questions, 0).findViewById(R.id.rcy)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) Rows.row(questions, 1).findViewById(R.id.rcy)).getAdapter().getItemCount());
        SeekBar score = Rows.row(questions, 3).findViewById(R.id.seek_btn);
        // The score question's slider runs up to 10.
        assertEquals(10, score.getMax());
        score.setProgress(7);
        // Moving the slider updates the row's label at once, showing the value with a unit suffix.
        assertEquals("7分", ((TextView) Rows.row(questions, 3).findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void unknownSurveyShowsTheEmptyView() {
        TestSupport.signIn("zhangsan", "1001");
        SurceyActivityDetaila1 activity = Robolectric.buildActivity(SurceyActivityDetaila1.class,
                new Intent(RuntimeEnvironment.getApplication(), SurceyActivityDetaila1.class).putExtra("id", "s404")).setup().get();
        RecyclerView questions = activity.findViewById(R.id.rcy);
        // Waits for any toast, which appears once the server rejects the id.
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("问卷不存在", ShadowToast.getTextOfLatestToast());
        // With no survey the list still has a row at position 0, the empty-state view.
        assertEquals("暂无数据", ((TextView) Rows.row(questions, 0).findViewById(R.id.tv_empty)).getText().toString());
    }
}

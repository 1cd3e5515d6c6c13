/*
 * Tests of four roll-call dialog fragments, each shown on a MineDananActivity host after signing
 * in. show() commits the dialog under the tag "roll", runs the pending transaction and waits until
 * the dialog has a view. slots() lays out a RecyclerView at a fixed size so each row has a view
 * holder whose tv1 text can be read, and tapSlot clicks one of those rows. Callback tests gather
 * what the listeners receive into lists. Navigation tests read the next started intent and check
 * that the dialog has been removed.
 */
package com.garrafen.whj_learn.moudle.mine;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.mine.activity.MineDananActivity;
import com.garrafen.whj_learn.moudle.mine.fragment.RollChoiceDialogFragment;
import com.garrafen.whj_learn.moudle.mine.fragment.RollDialogFragment;
import com.garrafen.whj_learn.moudle.mine.fragment.RollDialogFragmentNew;
import com.garrafen.whj_learn.moudle.mine.fragment.RollReasonDialogFragment;
import com.garrafen.whj_learn.ui.RollStudentActivity;
import com.garrafen.whj_learn.ui.RollStudentActivity1;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The roll-call dialogs that MineRollActivity and the roll screens open. */
@RunWith(RobolectricTestRunner.class)
public class RollDialogsTest {
    @Rule
    public ServerRule server = new ServerRule();

    private MineDananActivity host() {
        TestSupport.signIn("zhangsan", "1001");
        return Robolectric.buildActivity(MineDananActivity.class).setup().get();
    }

    /**
     * executePendingTransactions makes the show commit now instead of later. Waiting for getView()
     * covers a view that is still being created when the call returns.
     */
    private static View show(MineDananActivity host, DialogFragment dialog) {
        dialog.show(host.getSupportFragmentManager(), "roll");
        host.getSupportFragmentManager().executePendingTransactions();
        TestSupport.idleUntil(() -> dialog.getView() != null);
        return dialog.getView();
    }

    /**
     * Measures 1080 px wide (exact) and at most 1920 px high, then lays out. Without a layout,
     * findViewHolderForAdapterPosition returns null and the loop throws. Rows that do not fit in
     * 1920 px would have no holder either, so every row must fit.
     */
    private static List<String> slots(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv1)).getText().toString());
        }
        return texts;
    }

    /**
     * Depends on a layout already done by slots(), otherwise the holder lookup returns null.
     */
    private static void tapSlot(RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv1).performClick();
    }

    @Test
    public void choiceReportsTheClassAndTheChosenKind() {
        MineDananActivity host = host();
        RollChoiceDialogFragment dialog = RollChoiceDialogFragment.newInstance("c1");
        List<String> chosen = new ArrayList<>();
        // The listener gets the class id given to newInstance and a kind: tv1 reports "1" and tv2
        // reports "2".
        dialog.setOnClickListener((classId, type) -> chosen.add(classId + "/" + type));
        View v = show(host, dialog);

        v.findViewById(R.id.tv1).performClick();
        v.findViewById(R.id.tv2).performClick();
        assertEquals(Arrays.asList("c1/1", "c1/2"), chosen);
    }

    @Test
    public void typeOneOffersTheSixFixedSlotsAndOpensTheRollScreen() {
        MineDananActivity host = host();
        // Kind "1" lists its six slots without any server call, so the test reads them without
        // waiting.
        RollDialogFragmentNew dialog = RollDialogFragmentNew.newInstance("c1", "1");
        RecyclerView rv = show(host, dialog).findViewById(R.id.rv);

        assertEquals(Arrays.asList("上午上课前", "上午下课后", "下午上课前", "下午下课后", "晚上上课前", "晚上下课后"), slots(rv));
        // Tapping the second slot (上午下课后) must start RollStudentActivity with type "4", an empty
        // signtime and the class id.
        tapSlot(rv, 1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RollStudentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("type"));
        assertEquals("", next.getStringExtra("signtime"));
        assertEquals("c1", next.getStringExtra("class_id"));
        // Dismissal is a fragment transaction, so it is run before checking that the "roll" tag is
        // gone.
        host.getSupportFragmentManager().executePendingTransactions();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("roll"));
    }

    @Test
    public void otherTypesListTheClassesEarlierRollTimes() {
        MineDananActivity host = host();
        // For kind "2", the rows are the class's earlier roll times loaded from the server, so the
        // test waits until the adapter has items.
        RollDialogFragmentNew dialog = RollDialogFragmentNew.newInstance("c1", "2");
        RecyclerView rv = show(host, dialog).findViewById(R.id.rv);
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > 0);

        assertEquals(Arrays.asList("2024-03-11 08:00", "2024-03-12 14:00"), slots(rv));
        // Tapping the second time must start RollStudentActivity1 with type "7", and the tapped
        // text is passed on as signtime.
        tapSlot(rv, 1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RollStudentActivity1.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("type"));
        assertEquals("2024-03-12 14:00", next.getStringExtra("signtime"));
        assertEquals("c1", next.getStringExtra("class_id"));
    }

    @Test
    public void reasonDialogSubmitsTheTappedReason() {
        MineDananActivity host = host();
        RollReasonDialogFragment dialog = RollReasonDialogFragment.newInstance("1002");
        List<String> submitted = new ArrayList<>();
        dialog.setOnSubmitClickListener((code, id, text) -> submitted.add(code + "/" + id + "/" + text));
        View v = show(host, dialog);

        // Submitting before any reason is tapped still calls the listener, with null code and null
        // text and the id "1002".
        v.findViewById(R.id.tv_submit).performClick();
        // After tv1 and then tv3 are tapped, the next submit is expected to report code "4" with
        // the text 病假缺勤.
        v.findViewById(R.id.tv1).performClick();
        v.findViewById(R.id.tv3).performClick();
        v.findViewById(R.id.tv_submit).performClick();
        assertEquals(Arrays.asList("null/1002/null", "4/1002/病假缺勤"), submitted);
    }

    @Test
    public void sixChoiceDialogSendsItsCodes() {
        MineDananActivity host = host();
        // Built with its plain constructor, so it gets no arguments.
        RollDialogFragment dialog = new RollDialogFragment();
        List<String> codes = new ArrayList<>();
        dialog.setOnClickListener(codes::add);
        View v = show(host, dialog);

        // Tapped in view order tv1 to tv6, yet the codes come out as 1, 4, 2, 5, 3, 6, so view
        // order is not code order.
        for (int id : new int[]{R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6}) {
            v.findViewById(id).performClick();
        }
        assertEquals(Arrays.asList("1", "4", "2", "5", "3", "6"), codes);
    }
}

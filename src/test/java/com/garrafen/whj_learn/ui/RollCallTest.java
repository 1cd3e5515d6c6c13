/*
 * Walks the teacher roll-call flow. MineRollActivity lists the signed-in teacher's classes, and
 * tapping one opens a "roll1" dialog that chooses a new roll call (tv1) or history (tv2). A
 * "roll2" dialog then lists time slots or past roll calls, and the chosen entry starts
 * RollStudentActivity or RollStudentActivity1, whose student rows are marked through a reason
 * dialog. The helpers lay out lists to reach rows, wait for dialog fragments by tag and consume
 * started intents in order, so each step must follow the click that produced it. Marks are checked
 * both on screen and in the rule's rollCalls list.
 */
package com.garrafen.whj_learn.ui;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ServerRule;
import stubserver.TeachercallHandlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RollCallTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Lays the list out and returns the row at position. */
    static View row(RecyclerView rv, int position) {
        // A RecyclerView creates view holders only after measure and layout. The fixed 1080x1920
        // size gives holders to the rows that fit, so findViewHolderForAdapterPosition does not
        // return null for them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the fragment with this tag has been added, because a DialogFragment is shown
     * through a fragment transaction. The cast assumes the tagged fragment is a DialogFragment.
     */
    static View dialogView(FragmentActivity activity, String tag) {
        TestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    /** Opens 教师点名 as the teacher, taps the first class and picks the roll type (tv1 "1", tv2 "2"). */
    private MineRollActivity openClassAndChoose(int typeView) {
        // Signed in as 1001, the list holds two classes, and the helpers always use the first.
        TestSupport.signIn("zhangsan", "1001");
        MineRollActivity activity = Robolectric.buildActivity(MineRollActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.recy);
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("教师点名", ((TextView) activity.findViewById(R.id.tb_title)).getText().toString());
        assertEquals("安全生产培训班", text(row(rv, 0), R.id.tv_title1));

        // csl1 is the row's click target that shows the roll1 dialog, and typeView then picks the
        // roll type.
        row(rv, 0).findViewById(R.id.csl1).performClick();
        dialogView(activity, "roll1").findViewById(typeView).performClick();
        return activity;
    }

    private <T extends android.app.Activity> T startNext(Class<T> cls) {
        // Takes the application's next started intent, so it must follow the click that started
        // it. Intents consumed earlier are not returned again.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Starts a new roll call of the first class in the fixed slot at position and waits for its students. */
    private RollStudentActivity openSlot(int position) {
        RecyclerView slots = dialogView(openClassAndChoose(R.id.tv1), "roll2").findViewById(R.id.rv);
        // A new roll call offers six fixed slots, and the tapped slot's tv1 starts
        // RollStudentActivity.
        TestSupport.idleUntil(() -> slots.getAdapter().getItemCount() == 6);
        row(slots, position).findViewById(R.id.tv1).performClick();
        RollStudentActivity roll = startNext(RollStudentActivity.class);
        RecyclerView students = roll.findViewById(R.id.recy);
        TestSupport.idleUntil(() -> students.getAdapter().getItemCount() == 2);
        // In a fresh roll call every student shows 缺勤 until marked.
        assertEquals("缺勤", text(row(students, 0), R.id.tv_state));
        return roll;
    }

    /** Marks the first student with the first reason (无故缺勤) and waits until the row shows 已点名. */
    private static void markFirstStudent(RollStudentActivity roll) {
        RecyclerView students = roll.findViewById(R.id.recy);
        // Tapping the status opens the roll2 reason dialog. tv1 selects the first reason,
        // tv_submit sends it, and the row then updates.
        row(students, 0).findViewById(R.id.tv_state).performClick();
        View reasons = dialogView(roll, "roll2");
        reasons.findViewById(R.id.tv1).performClick();
        reasons.findViewById(R.id.tv_submit).performClick();
        TestSupport.idleUntil(() -> "已点名".equals(text(row(students, 0), R.id.tv_state)));
    }

    @Test
    public void teacherMarksAStudentInAFixedSlotRollCall() {
        RollStudentActivity roll = openSlot(0);
        assertEquals("李四", text(row(roll.findViewById(R.id.recy), 0), R.id.tv_name));
        markFirstStudent(roll);
        assertEquals("点名成功", ShadowToast.getTextOfLatestToast());

        // The newest rollCalls entry is the mark just sent. Joining its fields compares everything
        // at once: class c1, student 1002, slot position 0 sent as dmsjd 1, the first reason sent
        // as cqzt 2, and teacher 1001.
        TeachercallHandlers.RollCall mark = server.state().rollCalls.get(server.state().rollCalls.size() - 1);
        assertEquals("c1/1002/1/2/1001", mark.classId + "/" + mark.studentId + "/" + mark.dmsjd + "/" + mark.cqzt + "/" + mark.userId);

        // listing the same roll call again shows the mark from the server
        Intent again = new Intent(roll.getIntent());
        // The copied intent carries the same class, slot and signtime, so the server returns the
        // mark just made for row 0 and nothing for row 1.
        RollStudentActivity reopened = Robolectric.buildActivity(RollStudentActivity.class, again).setup().get();
        RecyclerView list = reopened.findViewById(R.id.recy);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("已点名", text(row(list, 0), R.id.tv_state));
        assertEquals("缺勤", text(row(list, 1), R.id.tv_state));

        // the class's next slot, started at once, is a roll call of its own
        markFirstStudent(openSlot(1));
        TeachercallHandlers.RollCall secondMark = server.state().rollCalls.get(server.state().rollCalls.size() - 1);
        // A different object with a different signTime shows that the second slot was stored as
        // its own record rather than updating the first.
        assertTrue(secondMark != mark && !secondMark.signTime.equals(mark.signTime));

        // 历史点名 lists the new roll calls, stamped now, with their marks
        MineRollActivity history = openClassAndChoose(R.id.tv2);
        RecyclerView times = dialogView(history, "roll2").findViewById(R.id.rv);
        // History now holds four entries: the two it starts with, as the next test shows, plus the
        // two new roll calls. Row 2 is the first new one.
        TestSupport.idleUntil(() -> times.getAdapter().getItemCount() == 4);
        assertEquals(mark.signTime, text(row(times, 2), R.id.tv1));
        // New roll calls are stamped to the second, while the history entries that exist
        // beforehand are shown only to the minute.
        assertTrue(mark.signTime.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        row(times, 2).findViewById(R.id.tv1).performClick();
        // History entries start RollStudentActivity1, which shows the saved reason text instead of
        // 已点名.
        RecyclerView past = startNext(RollStudentActivity1.class).findViewById(R.id.recy);
        TestSupport.idleUntil(() -> past.getAdapter().getItemCount() == 2);
        assertEquals("无故缺勤", text(row(past, 0), R.id.tv_state));
    }

    @Test
    public void teacherChangesAStatusInAnEarlierRollCall() {
        MineRollActivity classes = openClassAndChoose(R.id.tv2);
        RecyclerView slots = dialogView(classes, "roll2").findViewById(R.id.rv);
        TestSupport.idleUntil(() -> slots.getAdapter().getItemCount() == 2);
        assertEquals("2024-03-11 08:00", text(row(slots, 0), R.id.tv1));
        row(slots, 0).findViewById(R.id.tv1).performClick();

        RollStudentActivity1 roll = startNext(RollStudentActivity1.class);
        // Opening from history passes type "7" to RollStudentActivity1.
        assertEquals("7", roll.getIntent().getStringExtra("type"));
        RecyclerView students = roll.findViewById(R.id.recy);
        TestSupport.idleUntil(() -> students.getAdapter().getItemCount() == 2);
        assertEquals("王五", text(row(students, 1), R.id.tv_name));
        assertEquals("无故缺勤", text(row(students, 1), R.id.tv_state));

        row(students, 1).findViewById(R.id.tv_state).performClick();
        // In RollStudentActivity1 the reason dialog is tagged roll3, not roll2, and tv5 is the
        // reason shown as 迟到.
        View reasons = dialogView(roll, "roll3");
        reasons.findViewById(R.id.tv5).performClick();
        reasons.findViewById(R.id.tv_submit).performClick();
        TestSupport.idleUntil(() -> "点名成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("迟到", text(row(students, 1), R.id.tv_state));

        TeachercallHandlers.RollCall mark = null;
        for (TeachercallHandlers.RollCall r : server.state().rollCalls) {
            // Scans every entry and keeps the last match for student 1003 at that time, so a later
            // record wins over an earlier one.
            if (r.studentId.equals("1003") && "2024-03-11 08:00".equals(r.signTime)) mark = r;
        }
        assertNotNull(mark);
        // Choosing 迟到 stores cqzt "6".
        assertEquals("6", mark.cqzt);
    }

    @Test
    public void classListShowsOnlyTheSignedInTeachersClasses() {
        TestSupport.signIn("lisi", "1002");
        MineRollActivity activity = Robolectric.buildActivity(MineRollActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.recy);
        // Account 1002 teaches one class, so the list shows it and empty_view stays hidden.
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("新员工入职培训班", text(row(rv, 0), R.id.tv_title1));
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void aTeacherWithoutClassesSeesTheEmptyView() {
        TestSupport.signIn("wangwu", "1003");
        MineRollActivity activity = Robolectric.buildActivity(MineRollActivity.class).setup().get();
        View empty = activity.findViewById(R.id.empty_view);
        // Account 1003 has no classes. The test waits on empty_view rather than on the count,
        // because zero is also the count before any response arrives.
        TestSupport.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recy)).getAdapter().getItemCount());
    }

    @Test
    public void submittingWithoutAStatusIsRefusedAndLeavesTheRow() {
        TestSupport.signIn("zhangsan", "1001");
        // Builds the activity directly with type "2", an empty signtime and class c2, skipping
        // both dialogs. Class c2 lists one student.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RollStudentActivity.class)
                .putExtra("type", "2").putExtra("signtime", "").putExtra("class_id", "c2");
        RollStudentActivity roll = Robolectric.buildActivity(RollStudentActivity.class, intent).setup().get();
        RecyclerView students = roll.findViewById(R.id.recy);
        TestSupport.idleUntil(() -> students.getAdapter().getItemCount() == 1);

        row(students, 0).findViewById(R.id.tv_state).performClick();
        // Submitting with no reason selected must show 请选择出勤状态 and leave the row at 缺勤. It must
        // also store no c2 entry with dmsjd "2".
        dialogView(roll, "roll2").findViewById(R.id.tv_submit).performClick();
        TestSupport.idleUntil(() -> "请选择出勤状态".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("缺勤", text(row(students, 0), R.id.tv_state));
        assertTrue(server.state().rollCalls.stream().noneMatch(r -> r.classId.equals("c2") && "2".equals(r.dmsjd)));
    }
}

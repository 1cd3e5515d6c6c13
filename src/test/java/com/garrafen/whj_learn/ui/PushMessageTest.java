/*
 * Feeds transmitted JSON messages to the push library's delivery hook and checks the notifications
 * the app posts. The "type" field picks the detail activity the tap opens, and "id" travels as an
 * extra. A type 3 reminder opens a screen showing its title and text. A message with an empty
 * title, no id, or no JSON at all posts nothing. push() idles the main looper after each delivery
 * so posting finishes before the list is read, and setAlias is checked against the signed-in user
 * id.
 */
package com.garrafen.whj_learn.ui;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.home.activity.ExamNoticeDetailActivity;
import com.garrafen.whj_learn.moudle.home.activity.NewsNoticeDetailActivity;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * These fields come from the Robolectric application. The zero-count test relies on each test
     * starting with no notifications posted.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Delivers a transmitted message as Getui would and returns the notifications posted so far. */
    private List<Notification> push(String json) {
        assertTrue(PushManager.deliverTransmitMessage(app, json.getBytes(StandardCharsets.UTF_8)));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(notifications).getAllNotifications();
    }

    /**
     * contentIntent is a PendingIntent, and Robolectric's shadow returns the Intent it wraps,
     * which names the activity the tap opens.
     */
    private static Intent tapIntent(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void typeChoosesTheNoticeTheNotificationOpens() {
        Notification exam = push("{\"title\":\"考试通知\",\"text\":\"安全考试周五开始\",\"id\":\"e1\",\"type\":\"1\"}").get(0);
        // Notifications use channel "gt", whose visible name is checked below.
        assertEquals("gt", exam.getChannelId());
        assertEquals("考试通知", exam.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("安全考试周五开始", exam.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(ExamNoticeDetailActivity.class.getName(), tapIntent(exam).getComponent().getClassName());
        assertEquals("e1", tapIntent(exam).getStringExtra("id"));
        assertEquals("个推", notifications.getNotificationChannel("gt").getName().toString());

        List<Notification> both = push("{\"title\":\"新闻\",\"text\":\"系统维护\",\"id\":\"m1\",\"type\":\"2\"}");
        assertEquals(2, both.size());
        // Picks the 新闻 notification by its title instead of by position, so the test does not
        // depend on the order getAllNotifications returns.
        Intent news = tapIntent(both.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString().equals("新闻") ? both.get(0) : both.get(1));
        assertEquals(NewsNoticeDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("m1", news.getStringExtra("id"));
    }

    @Test
    public void examReminderOpensWithItsTitleAndContent() {
        Notification n = push("{\"title\":\"考试提醒\",\"text\":\"明天9点安全考试\",\"id\":\"r1\",\"type\":\"3\"}").get(0);
        Intent tap = tapIntent(n);
        // Type 3 targets ExamRemindDeatilActivity. Building it from the same intent checks that
        // the title and text extras land in tb_title and tv_content.
        assertEquals(ExamRemindDeatilActivity.class.getName(), tap.getComponent().getClassName());

        ExamRemindDeatilActivity screen = Robolectric.buildActivity(ExamRemindDeatilActivity.class, tap).setup().get();
        assertEquals("考试提醒", ((TextView) screen.findViewById(R.id.tb_title)).getText().toString());
        assertEquals("明天9点安全考试", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aMessageMissingTitleTextOrIdPostsNothing() {
        // The three malformed deliveries are an empty title, a missing id and a body that is not
        // JSON. push() still asserts that each delivery is accepted, yet none may post.
        push("{\"title\":\"\",\"text\":\"正文\",\"id\":\"1\",\"type\":\"1\"}");
        push("{\"title\":\"标题\",\"text\":\"正文\",\"type\":\"1\"}");
        push("不是JSON");
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void setAliasBindsTheSignedInUser() {
        TestSupport.signIn("lisi", "1002");
        // setAlias uses the signed-in user, so the alias becomes 1002 after signing in as that
        // account.
        OtherUtils.setAlias();
        assertEquals("1002", PushManager.getInstance().getAlias());
    }
}

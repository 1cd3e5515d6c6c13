/*
 * Robolectric tests of the profile screen, run against the ServerRule's state. Each test signs in
 * as "zhangsan" through TestSupport, builds MineInfoActivity and waits for the name field to fill
 * before it reads any view. The profile test checks the shown fields, with the account and ID
 * number partly masked. The avatar test feeds the pick result and then the crop result back to the
 * activity and catches the "head" extra posted on the default EventBus. It then checks the
 * server's stored avatar and reopens the screen to see that avatar loaded.
 */
package com.garrafen.whj_learn.moudle.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.mine.activity.MineInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** 个人信息: the masked profile and changing the avatar. */
@RunWith(RobolectricTestRunner.class)
public class MineInfoActivityTest {
    /**
     * JUnit needs a rule field to be public; the tests reach the server's data through state().
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Casts the found view to TextView, so the id must name a TextView in the activity's layout.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Signs in before the activity is built so its load runs for that user. A non-empty tv_name is
     * taken as the sign that the profile has been bound, so a test that reads views earlier would
     * see empty text.
     */
    private MineInfoActivity open() {
        TestSupport.signIn("zhangsan", "1001");
        MineInfoActivity activity = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        TestSupport.idleUntil(() -> text(activity, R.id.tv_name).length() > 0);
        return activity;
    }

    @Test
    public void profileShowsTheFieldsWithAccountAndIdNumberMasked() {
        MineInfoActivity activity = open();
        assertEquals("张三", text(activity, R.id.tv_name));
        // Expected masks: "zhangsan" keeps two characters at each end with four stars between, and
        // the ID number keeps three leading and four trailing digits with eleven stars between, 18
        // characters in all.
        assertEquals("zh****an", text(activity, R.id.tv_zhanghu));
        assertEquals("110***********0011", text(activity, R.id.tv_sfz));
        assertEquals("第一车间", text(activity, R.id.tv_office));
        assertEquals("男", text(activity, R.id.tv_sex));
        assertEquals("1988-05-12", text(activity, R.id.tv_boin_time));
    }

    @Test
    public void pickedAndCroppedPictureBecomesTheAvatar() {
        MineInfoActivity activity = open();
        // The listener is registered before the click so the event posted after the upload is
        // caught. The finally block takes it off the default bus even when an assertion fails, so
        // it cannot collect events in later tests.
        HeadListener head = new HeadListener();
        EventBus.getDefault().register(head);
        try {
            activity.findViewById(R.id.re_head).performClick();
            // getNextStartedActivity removes the intent from the queue, so the next call returns
            // the crop request rather than this one.
            Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));

            Intent crop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("com.android.camera.action.CROP", crop.getAction());
            // The crop request must carry the Uri returned by the pick as its data.
            assertEquals("content://media/external/images/media/7", crop.getData().toString());
            // Supplies the cropped image as a 20×20 Bitmap under the "data" extra of the crop
            // result.
            Bitmap cropped = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            cropped.eraseColor(0xFF3366CC);
            shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));

            // The upload runs in the background, so the test waits for the success toast before it
            // reads the event list.
            TestSupport.idleUntil(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("05", head.heads.get(0));
        } finally {
            EventBus.getDefault().unregister(head);
        }
        // Checked after unregistering: the upload must have left an avatar on the server's profile
        // for "zhangsan".
        assertNotNull(server.state().profile("zhangsan").avatar);

        // the next profile load shows the stored avatar
        MineInfoActivity again = open();
        // A fresh activity's profile load must set a BitmapDrawable on the header view.
        TestSupport.idleUntil(() -> ((android.widget.ImageView) again.findViewById(R.id.wk_header)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    /**
     * Records the "head" extra of each Intent posted on the bus while registered. An Intent
     * without that extra adds null.
     */
    public static class HeadListener {
        final List<String> heads = new ArrayList<>();

        @Subscribe
        public void onEvent(Intent intent) {
            heads.add(intent.getStringExtra("head"));
        }
    }
}

/*
 * Runs three UI helpers in Robolectric: AlarmService, UploadUtil's picture upload and the
 * UIndicator page-dot widget. The service test fakes the running-task list and then reads toasts.
 * The upload test sends a bitmap to the stub server, gets the reply bean through an RxJava
 * Observer, and checks it against the pictures the server stored. The two indicator tests attach
 * the widget to ViewPagers built from the local pages() adapter, with three pages and with none.
 */
package com.garrafen.whj_learn.ui;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.garrafen.whj_learn.TestSupport;
import com.garrafen.whj_learn.moudle.mine.bean.UploadheadImageBean;
import com.garrafen.whj_learn.utils.fileupload.UploadUtil;
import com.garrafen.whj_learn.widget.UIndicator;
import com.tmall.ultraviewpager.UltraViewPagerAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import stubserver.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ui helpers nothing in the app starts yet: they still work when started. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {
    /**
     * A JUnit rule wraps every test method. Its state() is read after the upload to find the bytes
     * the server kept under the returned file name.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void alarmServiceToastsTheTopActivityOnce() {
        // The faked task list makes MineRollActivity the top activity. The expected toast carries
        // the short form of that class name, which starts at ".ui".
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, "com.garrafen.whj_learn.ui.MineRollActivity");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));

        // The service gets two start commands, with start ids 1 and 2. It must still show just one
        // toast, and it must have stopped itself by the time the second command returns.
        ServiceController<AlarmService> service = Robolectric.buildService(AlarmService.class).create();
        service.startCommand(0, 1);
        service.startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // Advancing the main looper by one second lets any toast work that was posted or delayed
        // run before the toast shadow is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("当前运行的程序为.ui.MineRollActivity", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void uploadUtilUploadsAPictureTheServerKeeps() {
        // An 8×8 red bitmap is enough to give the upload a non-empty picture body.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // The reply is handed out through an AtomicReference, so the waiting test thread sees the
        // bean even if onNext runs on another thread.
        AtomicReference<UploadheadImageBean> reply = new AtomicReference<>();
        UploadUtil.uploadImage2(app, picture, new Observer<UploadheadImageBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UploadheadImageBean bean) {
                reply.set(bean);
            }

            @Override
            public void onError(Throwable e) {
                // An error callback is not an expected outcome here, so it is rethrown as an
                // AssertionError.
                throw new AssertionError(e);
            }

            @Override
            public void onComplete() {
            }
        });
        // Idles until onNext has stored a bean. The asserts below would dereference null without
        // this wait.
        TestSupport.idleUntil(() -> reply.get() != null);

        assertTrue(reply.get().isSuccess());
        assertEquals("上传成功", reply.get().getMsg());
        // The server keys stored pictures by file name, so the name in the reply must find
        // non-empty bytes.
        byte[] stored = server.state().pictures.get(reply.get().getFileName());
        assertTrue(stored != null && stored.length > 0);
        // The message argument prints the actual path if the suffix check fails.
        assertTrue(reply.get().getFilePath(), reply.get().getFilePath().endsWith("/upload/pic/" + reply.get().getFileName()));
    }

    /**
     * Builds an adapter of count plain Views. Each view is its own key object, so isViewFromObject
     * is an identity check and destroyItem removes exactly the view it created.
     */
    private static PagerAdapter pages(int count) {
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View v = new View(container.getContext());
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };
    }

    @Test
    public void indicatorShowsOneDotPerRealPage() {
        ViewPager pager = new ViewPager(app);
        // The three real pages are wrapped in UltraViewPagerAdapter. The indicator is expected to
        // count the three wrapped pages, whatever the wrapper reports as its own count.
        pager.setAdapter(new UltraViewPagerAdapter(pages(3)));
        UIndicator indicator = new UIndicator(app);
        indicator.setViewPager(pager);
        pager.setCurrentItem(2);

        assertEquals(View.VISIBLE, indicator.getVisibility());
        // With UNSPECIFIED specs, the measured width is the indicator's own wanted width. Three
        // dots of diameter dpToPx(6) plus two gaps of dpToPx(6) make 5 × dpToPx(6).
        indicator.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 3 dots of radius 3dp, 6dp apart
        assertEquals(3 * indicator.dpToPx(6) + 2 * indicator.dpToPx(6), indicator.getMeasuredWidth());
    }

    @Test
    public void indicatorOfAnEmptyPagerHidesWithoutFailing() {
        ViewPager pager = new ViewPager(app);
        // The empty adapter is set directly, without the wrapper. onPageSelected(0) then refers to
        // a page that does not exist, and the indicator must hide instead of throwing.
        pager.setAdapter(pages(0));
        UIndicator indicator = new UIndicator(app);
        indicator.setViewPager(pager);
        indicator.onPageSelected(0);
        assertEquals(View.GONE, indicator.getVisibility());
    }
}

/*
 * Starts each screen through start() and reads the results back from Robolectric shadows: started
 * intents, toasts, fragments and child counts. Delayed work is reached in two ways. advance()
 * moves the main looper's fake clock for the splash timer and the refresh delay, while the
 * back-press window needs a real Thread.sleep because it follows wall-clock time.
 */
package org.peltevia.app.amodule;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.peltevia.app.ExitActivity;
import org.peltevia.app.R;
import org.peltevia.app.amodule.activity.EntryActivity;
import org.peltevia.app.amodule.activity.HomeActivity;
import org.peltevia.app.amodule.activity.LiveLikeActivity;
import org.peltevia.app.amodule.activity.SplashActivity;
import org.peltevia.app.amodule.fragment.EmptyFragment;
import org.peltevia.app.amodule.fragment.RVListFragment;
import org.peltevia.widgets.FavorLayout;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course module's screens and branches that need no server: splash, home, entry before its rows load, like animation, exit, pull list. */
@RunWith(RobolectricTestRunner.class)
public class ModuleScreensTest {

    private static <T extends android.app.Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void splashOpensTheModuleHomeAfterTwoSeconds() {
        SplashActivity splash = start(SplashActivity.class);
        // At 1900 ms nothing has started. Another 200 ms, 2100 ms in all, passes the two-second
        // delay, which must open HomeActivity and finish the splash.
        advance(1900);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        advance(200);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingTheSplashEarlyOpensNothingLater() {
        // Destroying the splash before its delay ends must cancel the pending start, even when the
        // clock runs past 2500 ms.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        advance(2500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void rotatingTheScreenKeepsTheAppInTheForeground() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // recreate destroys and rebuilds the activity as a configuration change would. No toast
        // may appear along the way.
        controller.recreate();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeShowsOneCachedFragmentPerNavId() {
        HomeActivity home = start(HomeActivity.class);
        // Tapping the nav item shows an EmptyFragment and selects the button. Tapping again must
        // reuse the same instance, leaving exactly one fragment in the manager.
        home.findViewById(R.id.ic_back).performClick();
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof EmptyFragment);
        assertTrue(shown.isVisible());
        assertTrue(home.findViewById(R.id.ic_back).isSelected());

        home.findViewById(R.id.ic_back).performClick();
        assertSame(shown, home.getSupportFragmentManager().findFragmentById(R.id.container));
        assertEquals(1, home.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void homeFinishesOnlyOnASecondBackWithinTwoSeconds() throws InterruptedException {
        HomeActivity home = start(HomeActivity.class);
        // The first back press only shows the hint toast.
        home.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // too late (the window is wall-clock time): the hint shows again
        Thread.sleep(2100);
        home.onBackPressed();
        // The late press counts as a new first press, so the toast count becomes 2 and the screen
        // stays open.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());

        // This press comes straight after the last one, inside the window, so the activity
        // finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void eachTapAddsAFloatingHeart() {
        LiveLikeActivity like = start(LiveLikeActivity.class);
        FavorLayout favors = like.findViewById(R.id.flavorLayout);
        // The layout may already hold children, so the count is taken first and each tap is
        // expected to add exactly one.
        int before = favors.getChildCount();

        favors.performClick();
        favors.performClick();
        assertEquals(before + 2, favors.getChildCount());
    }

    @Test
    public void choosingBeforeTheCategoryRowsAreLoadedAsksToWait() {
        EntryActivity entry = start(EntryActivity.class);
        ((CommonTabLayout) entry.findViewById(R.id.tabs2)).getChildAt(1).performClick();
        assertEquals("数据初始化中，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitActivityClosesRightAway() {
        // ExitActivity finishes during setup.
        assertTrue(start(ExitActivity.class).isFinishing());
    }

    @Test
    public void pullingTheListAppendsTenEntries() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        RVListFragment list = new RVListFragment();
        home.getSupportFragmentManager().beginTransaction().add(R.id.container, list).commitNow();
        SwipeRefreshLayout refresh = list.getView().findViewById(R.id.swipeRefresh);
        RecyclerView recycler = list.getView().findViewById(R.id.recyclerView);
        // The support library keeps the refresh listener in the private field mListener. It is
        // read by reflection to fire a pull without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);

        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Refreshing is on at once. After 500 ms of fake time the list holds ten entries and the
        // spinner is off.
        assertTrue(refresh.isRefreshing());
        advance(500);
        assertEquals(10, recycler.getAdapter().getItemCount());
        assertFalse(refresh.isRefreshing());

        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        advance(500);
        // A second pull appends ten more entries instead of replacing the first ten, giving 20.
        assertEquals(20, recycler.getAdapter().getItemCount());
    }
}

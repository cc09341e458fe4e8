/*
 * Checks which screen each entry activity (launcher, guide, splash) starts, and that it finishes
 * itself afterwards. The choice depends on the stored FIRST_LAUNCH flag, the stored review status
 * SP_account_shen_he and whether a user is logged in. Each test sets preferences or logs in, opens
 * an activity, then asserts on the activity class it started. Stored state carries over within a
 * test, so later steps rely on what earlier steps wrote.
 */
package com.business.xiche.screens;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.business.xiche.AppTest;
import com.business.xiche.R;
import com.business.xiche.app.App;
import com.business.xiche.mvp.ui.activity.GuidActivity;
import com.business.xiche.mvp.ui.activity.LauncherActivity;
import com.business.xiche.mvp.ui.activity.LoginDXActivity;
import com.business.xiche.mvp.ui.activity.MainActivity;
import com.business.xiche.mvp.ui.activity.ShenHeActivity;
import com.business.xiche.mvp.ui.activity.SplashActivity;
import com.selrovex.xiche.framework.utils.PreferenceUtils;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartRoutingTest extends AppTest {

    @Test
    public void firstLaunchOpensGuideThenLoginWithoutUser() {
        LauncherActivity launcher = open(LauncherActivity.class);
        // Before FIRST_LAUNCH has been set to "false" in this test, the launcher routes to the
        // guide.
        assertEquals(GuidActivity.class.getName(), waitForStarted(launcher));
        assertTrue(launcher.isFinishing());

        // Storing the string "false" marks the guide as seen, and with no user logged in the
        // launcher then goes to login.
        PreferenceUtils.putString(App.instance, "FIRST_LAUNCH", "false");
        LauncherActivity again = open(LauncherActivity.class);
        assertEquals(LoginDXActivity.class.getName(), waitForStarted(again));
    }

    @Test
    public void storedUserOpensMainWhenApprovedElseReview() {
        PreferenceUtils.putString(App.instance, "FIRST_LAUNCH", "false");
        logIn();
        // With a stored user, review status 1 routes to the main screen; the 0 stored below routes
        // to the review screen instead.
        PreferenceUtils.putInt(App.instance, "SP_account_shen_he", 1);
        LauncherActivity launcher = open(LauncherActivity.class);
        assertEquals(MainActivity.class.getName(), waitForStarted(launcher));
        assertTrue(launcher.isFinishing());

        PreferenceUtils.putInt(App.instance, "SP_account_shen_he", 0);
        LauncherActivity again = open(LauncherActivity.class);
        assertEquals(ShenHeActivity.class.getName(), waitForStarted(again));
    }

    @Test
    public void guideSkipOrLastPageSwipeStoresFlagAndRoutes() {
        GuidActivity guide = open(GuidActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
        // Three pages, so index 2 is the last one that the second swipe below starts from.
        assertEquals(3, pager.getAdapter().getCount());
        // Skipping writes the flag checked at the end of this block and goes to login, because no
        // user is logged in yet.
        click(guide, R.id.tvSkip);
        assertEquals(LoginDXActivity.class.getName(), waitForStarted(guide));
        assertTrue(guide.isFinishing());
        assertEquals("false", PreferenceUtils.getString(App.instance, "FIRST_LAUNCH"));

        logIn();
        GuidActivity again = open(GuidActivity.class);
        ViewPager pagerAgain = (ViewPager) again.findViewById(R.id.viewPager);
        // A swipe on the first page only turns the page, so the guide must stay open.
        swipeLeft(pagerAgain);
        assertFalse(again.isFinishing());
        // Jumps straight to the last page (no smooth scroll), so the next left swipe goes past the
        // end and routes.
        pagerAgain.setCurrentItem(2, false);
        swipeLeft(pagerAgain);
        assertEquals(ShenHeActivity.class.getName(), waitForStarted(again));
        assertTrue(again.isFinishing());
        // A null here shows that only one activity was started for the single swipe.
        assertNull("one swipe routes once", nextStarted(again));
    }

    @Test
    public void splashOpensLoginOnTapAndMainAfterFadeWithUser() {
        SplashActivity splash = open(SplashActivity.class);
        click(splash, R.id.ivSplash);
        assertEquals(LoginDXActivity.class.getName(), waitForStarted(splash));
        assertTrue(splash.isFinishing());
        // Advancing the main looper 3 seconds lets the fade run out; the null that follows shows
        // the earlier tap was the only route taken.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull("tap and fade route once", nextStarted(splash));

        logIn();
        SplashActivity again = open(SplashActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), waitForStarted(again));
        assertTrue(again.isFinishing());
    }

    /**
     * Fakes a finger drag 200 px leftwards at y=100: down at x=500, moves to 400 and then 300, and
     * up at 300, within 70 ms. All four events share the down time t, so the pager treats them as
     * one gesture.
     */
    private static void swipeLeft(ViewPager pager) {
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 400, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_MOVE, 300, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 70, MotionEvent.ACTION_UP, 300, 100, 0));
    }
}

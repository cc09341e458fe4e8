package com.business.xiche;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.business.xiche.app.App;
import com.business.xiche.mvp.model.db.service.UserDBService;
import com.business.xiche.mvp.model.repository.PasswordLoginRepository;
import com.business.xiche.stub.ApiServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives the real App as a user does, against the server stand-in on the port that the build reserved (api.base). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(URI.create(System.getProperty("api.base")).getPort());
        // The database helper and the cached user live as long as the process, so each test logs out first.
        App.instance.getAppComponent().repositoryManager().obtainDBService(UserDBService.class).exitLogin();
        App.instance.setCurrentUser(null);
    }

    @After
    public void stopServer() throws InterruptedException {
        // Ends the screens, so that what they started (countdowns, requests) posts nothing into the next test,
        // and runs what is still posted, such as ButterKnife's re-enabling of clicks, before the looper is reset.
        for (ActivityController<?> controller : opened) {
            try { controller.pause().stop().destroy(); } catch (RuntimeException alreadyEnded) { }
        }
        idle();
        Thread.sleep(100);
        idle();
        server.stop();
    }

    /** Logs in as the seeded merchant through the app's own repository and database, as the password login does. */
    protected void logIn() {
        PasswordLoginRepository repository = new PasswordLoginRepository(App.instance.getAppComponent().repositoryManager());
        repository.saveLoginUser(repository.signin("xiche_demo", "123456", "test").blockingFirst());
    }

    protected JsonObject user() {
        return server.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(App.instance, type));
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** Runs the main looper until the condition holds (requests run on other threads), or fails after 10 s. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Runs what is posted to the main looper, such as ButterKnife's re-enabling of clicks. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent started next by the given activity or by the application, waited for. */
    protected Intent nextIntent(Activity from) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null
                || (intent[0] = shadowOf(App.instance).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** The activity started next by the given one, or by the application (AppManager may start from either). */
    protected String nextStarted(Activity from) {
        Intent intent;
        do { // intents without a component (permission requests, calls) are not screens of the app
            intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) intent = shadowOf(App.instance).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected String waitForStarted(Activity from) {
        String[] name = new String[1];
        waitFor(() -> (name[0] = nextStarted(from)) != null);
        return name[0];
    }

    protected String waitForToast() {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast().toString();
    }

    /** Clicks, then lets the click's debounce post run, so that the next click counts. */
    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recyclerView);
    }

    /** The list's rows, or -1 while it has no adapter. */
    protected static int rows(Activity activity) {
        RecyclerView.Adapter adapter = list(activity).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** Whether the refresh header's spinner shows. */
    protected static boolean spinning(ViewGroup layout) {
        return ((ViewGroup) layout.getChildAt(0)).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    /** Pulls the refresh layout down (down=true) or up far enough to refresh / load more. */
    protected static void pull(View layout, boolean down) {
        long t = SystemClock.uptimeMillis();
        float y = 300, step = down ? 50 : -50, far = down ? 400 : -400;
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, y}, {MotionEvent.ACTION_MOVE, y + step},
                {MotionEvent.ACTION_MOVE, y + step + far}, {MotionEvent.ACTION_MOVE, y + step + far}, {MotionEvent.ACTION_UP, y + step + far}}) {
            MotionEvent event = MotionEvent.obtain(t, t, (int) e[0], 100, e[1], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected boolean shown(View view) {
        return view != null && view.isShown();
    }
}

package com.business.xiche;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.business.xiche.app.App;
import com.business.xiche.stub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs a job as a user does: the real App against the server stand-in on the port that the build reserved (api.base). */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(URI.create(System.getProperty("api.base")).getPort());
        App.instance.setCurrentUser(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(App.instance, type));
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (requests run on other threads), or fails after 10 s. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** The activity started next by the given one, or by the application (AppManager may start from either). */
    protected String nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(App.instance).getNextStartedActivity();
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

    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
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

package com.business.xiche;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.business.xiche.app.App;
import com.business.xiche.mvp.ui.activity.LauncherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: runs the real App in its host, Robolectric, against the server stand-in, from LauncherActivity along
 * the route the code takes. Each screen reached is printed (its visible texts) and drawn to target/start-N.png; on the guide,
 * Skip is pressed as a user would, which leads on to the login screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void run() throws Exception {
        Activity screen = open(LauncherActivity.class);
        for (int n = 1; n <= 3; n++) {
            String next = waitForStarted(screen);
            screen = Robolectric.buildActivity(Class.forName(next).asSubclass(Activity.class), new Intent().setClassName(App.instance, next)).setup().get();
            idle();
            show(screen, n);
            View skip = screen.findViewById(R.id.tvSkip);
            if (skip == null) break;
            skip.performClick();
        }
    }

    private void show(Activity screen, int n) throws Exception {
        View root = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("Screen " + n + ": " + screen.getClass().getSimpleName() + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-" + n + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void collect(View view, StringBuilder texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.append("\n  ").append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}

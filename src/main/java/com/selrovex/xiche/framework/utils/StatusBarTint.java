/*
 * Colours the window's status bar to match a drawable. with() makes a tinter for one activity,
 * setDrawable() must be called before apply(), and apply() samples the drawable and sets the bar
 * colour.
 */
package com.selrovex.xiche.framework.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.WindowManager;

/**
 * 状态栏着色：状态栏取 drawable 的颜色，与标题栏一致
 */
public class StatusBarTint {
    private final Activity activity;
    private Drawable drawable;

    private StatusBarTint(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarTint with(Activity activity) {
        return new StatusBarTint(activity);
    }

    public StatusBarTint setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    /**
     * Paints the status bar with the drawable's colour (its top-left pixel). Needs Lollipop or
     * later; earlier systems keep their status bar.
     */
    public void apply() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            // With bounds of 1×1 the whole drawable is drawn into the single pixel read below; for
            // a solid colour drawable that pixel is exactly its colour.
            drawable.setBounds(0, 0, 1, 1);
            drawable.draw(new Canvas(bitmap));
            // Without this flag the window does not draw the system bar backgrounds itself, and
            // setStatusBarColor has no visible effect.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(bitmap.getPixel(0, 0));
            bitmap.recycle();
        }
    }
}

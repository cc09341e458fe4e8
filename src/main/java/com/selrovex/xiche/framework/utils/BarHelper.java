/*
 * Makes one activity's status bar transparent or translucent by API level and marks the page root
 * to fit system windows. Use as with(activity).setup() after the content view is set, because
 * setup takes the root as the first child of android.R.id.content.
 */
package com.selrovex.xiche.framework.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：状态栏透明，页面背景延伸到状态栏下
 */
public class BarHelper {
    private final Activity activity;

    private BarHelper(Activity activity) {
        this.activity = activity;
    }

    public static BarHelper with(Activity activity) {
        return new BarHelper(activity);
    }

    /**
     * Makes the status bar transparent over the page. The page root keeps its content below the
     * status bar (fitsSystemWindows), so only its background shows through.
     */
    public void setup() {
        Window window = activity.getWindow();
        // From Lollipop the window draws the bar itself in transparent colour with layout extended
        // under it; on KitKat only the translucent flag exists; below KitKat nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // With no content view set yet there is no root, and only the window flags apply.
        if (content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(true);
        }
    }
}

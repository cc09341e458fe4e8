/*
 * Shows a short toast from any thread, posted to the main looper and built with the application
 * context rather than the caller's.
 */
package com.selrovex.xiche.framework.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 吐司
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        final Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, message, Toast.LENGTH_SHORT).show());
    }
}

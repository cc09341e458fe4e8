package com.selrovex.xiche.framework.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话
 */
public class PhoneUtils {

    /**
     * Opens the dialer with the number filled in; the user starts the call.
     */
    public static void call(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}

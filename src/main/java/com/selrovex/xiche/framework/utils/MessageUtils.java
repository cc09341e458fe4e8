package com.selrovex.xiche.framework.utils;

import android.app.Activity;

/**
 * 界面提示消息，以吐司显示
 */
public class MessageUtils {

    public static void showMessage(Activity activity, String message) {
        ToastUtils.show(activity, message);
    }
}

/*
 * Requests runtime permission groups through RxPermissions and reports the outcome to a two-method
 * callback. Each public method names its permissions and forwards to request; stream errors go to
 * the RxErrorHandler through an ErrorConsumer instead of the callback.
 */
package com.selrovex.xiche.framework.utils;

import android.Manifest;

import com.selrovex.xiche.framework.base.ErrorConsumer;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 运行时权限申请
 */
public class PermissionUtils {

    /**
     * One of the two methods runs per request unless the stream errors, when neither does.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public static void requestExternalStorage(PermissionCallback callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        request(callback, rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void requestReadPhoneState(PermissionCallback callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        request(callback, rxPermissions, errorHandler, Manifest.permission.READ_PHONE_STATE);
    }

    public static void requestCamera(PermissionCallback callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        request(callback, rxPermissions, errorHandler, Manifest.permission.CAMERA);
    }

    /**
     * Asks for all the permissions; onGranted runs when every one is granted, else onDenied.
     */
    private static void request(final PermissionCallback callback, RxPermissions rxPermissions, RxErrorHandler errorHandler, String... permissions) {
        // request emits one Boolean, true only when every named permission is granted, so storage
        // needs both read and write before onGranted.
        rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
        }, new ErrorConsumer(errorHandler));
    }
}

// Stand-in for me.jessyan:rxerrorhandler's ResponseErrorListener (not served): only the members the code calls.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}

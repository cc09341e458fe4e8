// Stand-in for me.jessyan:rxerrorhandler's ErrorHandlerFactory (not served): only the members the code calls.
package me.jessyan.rxerrorhandler.handler;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class ErrorHandlerFactory {

    private final Context context;
    private final ResponseErrorListener responseErrorListener;

    public ErrorHandlerFactory(Context context, ResponseErrorListener responseErrorListener) {
        this.context = context;
        this.responseErrorListener = responseErrorListener;
    }

    /**
     * Hands the error to the listener with the context given to the builder.
     */
    public void handleError(Throwable throwable) {
        responseErrorListener.handleResponseError(context, throwable);
    }
}

// Stand-in for me.jessyan:rxerrorhandler's RxErrorHandler (not served): only the members the code calls.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Builds a handler whose one ErrorHandlerFactory is made from the context and listener last set on
 * the builder.
 */
public final class RxErrorHandler {

    private final ErrorHandlerFactory handlerFactory;

    private RxErrorHandler(ErrorHandlerFactory handlerFactory) {
        this.handlerFactory = handlerFactory;
    }

    public ErrorHandlerFactory getHandlerFactory() {
        return handlerFactory;
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener responseErrorListener;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener responseErrorListener) {
            this.responseErrorListener = responseErrorListener;
            return this;
        }

        public RxErrorHandler build() {
            return new RxErrorHandler(new ErrorHandlerFactory(context, responseErrorListener));
        }
    }
}

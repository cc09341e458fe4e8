/*
 * Rx error consumer that prints each throwable's stack trace and then hands it to the handler
 * factory taken from the given RxErrorHandler at construction.
 */
package com.selrovex.xiche.framework.base;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;

public class ErrorConsumer<T> implements Consumer {

	private ErrorHandlerFactory errorHandlerFactory;

	public ErrorConsumer(RxErrorHandler rxErrorHandler) {
		errorHandlerFactory = rxErrorHandler.getHandlerFactory();
	}


	public void handleError(@NonNull Throwable throwable) throws Exception {
		throwable.printStackTrace();
		errorHandlerFactory.handleError(throwable);
	}

	@Override
	public void accept(@NonNull Object error) throws Exception {
		// Implements the raw Consumer, so a non-Throwable value passed in fails this cast with
		// ClassCastException.
		handleError((Throwable) error);
	}
}

package com.selrovex.xiche.framework.utils;

import com.selrovex.xiche.framework.base.ErrorConsumer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Rx 常用操作
 */
public class RxUtils {

    /**
     * Emits seconds, seconds - 1 … 1, one a second on the main thread, starting at once, then
     * completes.
     */
    public static Observable<Integer> countdown(final int seconds) {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long tick) throws Exception {
                        return seconds - tick.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Ends the stream when the fragment (or activity) that provides the lifecycle is torn down.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(LifecycleProvider<?> provider) {
        return provider.bindToLifecycle();
    }

    /**
     * Runs work on the main thread after delay milliseconds, unless the provider's lifecycle has
     * ended by then. Errors go to errorHandler.
     */
    public static void runDelayed(Consumer<Long> work, int delay, LifecycleProvider<?> provider, RxErrorHandler errorHandler) {
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(provider.<Long>bindToLifecycle())
                .subscribe(work, new ErrorConsumer(errorHandler));
    }

    /**
     * Runs work once on an io thread. onSubscribe runs on subscription, onComplete on the main
     * thread once the work is done; errors go to errorHandler.
     */
    public static void execute(final Consumer<Object> work, Consumer<Disposable> onSubscribe, Action onComplete, RxErrorHandler errorHandler) {
        Observable.just(new Object())
                .observeOn(Schedulers.io())
                .doOnNext(work)
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElements()
                .doOnSubscribe(onSubscribe)
                .subscribe(onComplete, new ErrorConsumer(errorHandler));
    }
}

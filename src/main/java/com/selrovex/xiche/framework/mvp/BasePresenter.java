/*
 * Runs RxJava requests on the io scheduler, delivers results on the main thread and routes errors
 * through an ErrorConsumer around the RxErrorHandler. Every request goes through the private
 * subscribe, which may show loading on subscribe, hides it when the stream ends, and keeps the
 * subscription in one CompositeDisposable. onLoadingDismissed drops current requests but keeps the
 * presenter usable; onDestroy ends it for good.
 */
package com.selrovex.xiche.framework.mvp;

import android.app.Application;

import com.selrovex.xiche.framework.base.ErrorConsumer;
import com.selrovex.xiche.framework.integration.AppManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter基类: 请求在io线程执行, 结果回到主线程; 流错误交给errorHandler; 结束时关闭加载.
 */
public class BasePresenter<M, V extends BaseView> implements Presenter {

    protected M model;
    protected V view;
    protected Application context;
    protected AppManager navigator;
    protected RxErrorHandler errorHandler;
    /**
     * clear cancels held subscriptions and still accepts new ones; after dispose any later add is
     * disposed at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(M model, V view, RxErrorHandler errorHandler, AppManager navigator, Application context) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
        this.navigator = navigator;
        this.context = context;
    }

    /**
     * 在调用线程执行任务, 异常交给errorHandler
     */
    protected void execute(Consumer<Integer> task) {
        // just(0) emits synchronously, so the task runs now on the calling thread and its
        // exception goes to the error consumer.
        Observable.just(0).subscribe(task, new ErrorConsumer(errorHandler));
    }

    /**
     * 显示加载框, 结束时关闭
     */
    protected <T> void requestWithProgress(Observable<T> observable, Consumer<? super T> onNext) {
        subscribe(observable, onNext, true);
    }

    /**
     * 不显示加载框, 结束时仍关闭加载
     */
    protected <T> void subscribeQuietly(Observable<T> observable, Consumer<? super T> onNext) {
        subscribe(observable, onNext, false);
    }

    /**
     * 同requestWithProgress: 显示加载框, 结束时关闭
     */
    protected <T> void subscribe(Observable<T> observable, Consumer<? super T> onNext) {
        requestWithProgress(observable, onNext);
    }

    private <T> void subscribe(Observable<T> observable, Consumer<? super T> onNext, final boolean showLoading) {
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (showLoading) {
                            view.showLoading();
                        }
                    }
                })
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.hideLoading();
                    }
                })
                .subscribe(onNext, new ErrorConsumer(errorHandler)));
    }

    /**
     * 加载框被关闭: 取消进行中的请求
     */
    @Override
    public void onLoadingDismissed() {
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }
}

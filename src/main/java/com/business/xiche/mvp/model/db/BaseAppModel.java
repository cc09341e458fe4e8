/*
 * Base for model-layer classes: the constructor keeps the Application and takes the RxErrorHandler
 * from its app component, so the Application passed in must be an App or the cast fails.
 */
package com.business.xiche.mvp.model.db;

import android.app.Application;

import com.business.xiche.app.App;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Model层的基类,可调用这里的mErrorHandler处理异常
 */

public abstract class BaseAppModel {
    protected final String TAG = BaseAppModel.class.getSimpleName();

    protected Application mApp;

    protected RxErrorHandler mErrorHandler;//用于框架中RxJava的错误处理,详细请查阅RxErrorHandler

    public BaseAppModel(Application application) {
        this.mApp = application;
        this.mErrorHandler = ((App) application).getAppComponent().getRxErrorHandler();
    }
}

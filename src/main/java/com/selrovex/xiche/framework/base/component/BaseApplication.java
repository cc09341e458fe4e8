/*
 * Creates the AppComponent in onCreate and hands it out through ComponentProvider; the getter
 * returns null before onCreate has run.
 */
package com.selrovex.xiche.framework.base.component;

import android.app.Application;

import com.selrovex.xiche.framework.di.AppComponent;

/**
 * Application基类，创建并持有AppComponent
 */
public class BaseApplication extends Application implements ComponentProvider {

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = new AppComponent(this);
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }
}

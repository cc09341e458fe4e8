/*
 * Logs the user out. logout() runs only when the App's requireLogin check on the view passes. It
 * then clears the login through the model, kills MainActivity, opens the launcher and finishes the
 * current screen. When requireLogin returns false, nothing else happens.
 */
package com.business.xiche.mvp.presenter;

import android.app.Application;

import com.selrovex.xiche.framework.integration.AppManager;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.app.App;
import com.business.xiche.mvp.contract.LogoutContract;
import com.business.xiche.mvp.ui.activity.LauncherActivity;
import com.business.xiche.mvp.ui.activity.MainActivity;
import com.orhanobut.logger.Logger;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 退出登录
 */
public class LogoutPresenter extends BasePresenter<LogoutContract.LogoutModel, LogoutContract.LogoutView> {

    public LogoutPresenter(LogoutContract.LogoutModel model, LogoutContract.LogoutView rootView, RxErrorHandler handler, AppManager router, Application application) {
        super(model, rootView, handler, router, application);
    }

    /**
     * Runs only when requireLogin passes; model.exitLogin() returns a long.
     */
    public void logout() {
        execute(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer integer) throws Exception {
                if (((App) context).requireLogin(view)) {
                    // The count is only written to the debug log. Navigation goes ahead whatever
                    // its value, zero included.
                    long rows = model.exitLogin();
                    Logger.d("退出登录:" + rows);
                    // MainActivity is killed before the launcher opens, so the main screen is not
                    // left open beneath it.
                    navigator.killActivity(MainActivity.class);
                    navigator.navigate(LauncherActivity.class);
                    view.finishActivity();
                }
            }
        });
    }
}

/*
 * Decides where the app goes at start-up. route() asks the model for the current user. It opens
 * LoginDXActivity when there is none and MainActivity otherwise, all inside the Consumer handed to
 * execute. The launch screen is finished after either navigation.
 */
package com.business.xiche.mvp.presenter;

import android.app.Application;

import com.selrovex.xiche.framework.integration.AppManager;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.mvp.contract.LauncherContract;
import com.business.xiche.mvp.ui.activity.LoginDXActivity;
import com.business.xiche.mvp.ui.activity.MainActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 启动页
 */
public class LaunchPresenter extends BasePresenter<LauncherContract.StartupModel, LauncherContract.LauncherView> {
    public LaunchPresenter(LauncherContract.StartupModel model, LauncherContract.LauncherView rootView, RxErrorHandler handler, AppManager router, Application application) {
        super(model, rootView, handler, router, application);
    }

    public void route() {
        execute(new Consumer<Integer>() {

            @Override
            public void accept(@NonNull Integer integer) throws Exception {
                if (model.getCurrentUser() == null) {

                    navigator.navigate(LoginDXActivity.class);
                } else {
                    navigator.navigate(MainActivity.class);
                }
                // Runs on both branches, so the launch screen is closed whichever screen was
                // opened.
                view.finishActivity();
            }
        });
    }

}

package com.business.xiche.mvp.presenter;

import android.app.Application;

import com.selrovex.xiche.framework.manager.AppManager;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.app.App;
import com.business.xiche.mvp.contract.LogoutContract;
import com.business.xiche.mvp.ui.activity.LauncherActivity;
import com.business.xiche.mvp.ui.activity.MainActivity;
import com.orhanobut.logger.f;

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
     * Runs only when requireLogin passes; mModel.logout() returns a string.
     */
    public void logout() {
        runTask(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer integer) throws Exception {
                if (((App) mApplication).requireLogin(mRootView)) {
                    String uuid = mModel.logout();
                    f.a("退出登录:" + uuid, new Object[0]);
                    // MainActivity is finished first, then the launcher is started, and this view
                    // closes last.
                    mAppManager.killActivity(MainActivity.class);
                    mAppManager.startActivity(LauncherActivity.class);
                    mRootView.close();
                }
            }
        });
    }
}

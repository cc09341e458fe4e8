/*
 * Contract for startup routing: the model returns the stored login synchronously, not as an
 * Observable, and the view can close.
 */
package com.business.xiche.mvp.contract;

import com.selrovex.xiche.framework.mvp.BaseView;
import com.business.xiche.mvp.model.entity.UserLoginJson;

/**
 * 启动路由 (StartupPresenter / LauncherActivity, LaunchPresenter / SplashFragment)
 */
public interface LauncherContract {
    interface StartupModel {
        UserLoginJson getCurrentUser();
    }

    interface LauncherView extends BaseView {
        void finishActivity();
    }
}

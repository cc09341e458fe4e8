/*
 * Contract for password login: signin sends a username, password and device string as an
 * Observable, while saveLoginUser and exitLogin run synchronously; the view receives the login
 * result on success.
 */
package com.business.xiche.mvp.contract;

import com.selrovex.xiche.framework.mvp.BaseView;
import com.business.xiche.mvp.model.entity.UserLoginJson;
import io.reactivex.Observable;

/**
 * 使用密码模式登录
 */
public interface PasswordLoginContract {
    interface PasswordLoginModel {
        Observable<UserLoginJson> signin(String username, String password, String device);
        long saveLoginUser(UserLoginJson loginJson);
        long exitLogin();
    }

    interface PasswordLoginView extends BaseView {
        void onLoginSuccess(UserLoginJson json);
    }
}

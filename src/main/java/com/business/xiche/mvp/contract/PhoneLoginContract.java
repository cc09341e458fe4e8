/*
 * Contract for SMS-code login: the model requests a code, then signs in with the mobile number,
 * code and a device string; saveLoginUser and exitLogin run synchronously, and the view receives
 * the login result on success.
 */
package com.business.xiche.mvp.contract;

import com.selrovex.xiche.framework.mvp.BaseView;
import com.business.xiche.mvp.model.entity.BaseJson;
import com.business.xiche.mvp.model.entity.UserLoginJson;
import io.reactivex.Observable;

/**
 * 手机验证码登录
 */
public interface PhoneLoginContract {
    interface PhoneLoginModel {
        Observable<BaseJson> sendMobileCode(String mobile);
        Observable<UserLoginJson> mobileSignin(String mobile, String code, String device);
        long saveLoginUser(UserLoginJson loginJson);
        long exitLogin();
    }

    interface PhoneLoginView extends BaseView {
        void onLoginSuccess(UserLoginJson json);
    }
}

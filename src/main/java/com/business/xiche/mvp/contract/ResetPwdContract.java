/*
 * Contract used by ResetPasswordPresenter: sendMobileCode requests a code, resetPassword takes the
 * mobile number, code and password in that order, and the view closes after a successful reset.
 */
package com.business.xiche.mvp.contract;

import com.selrovex.xiche.framework.mvp.BaseView;
import com.business.xiche.mvp.model.entity.BaseJson;
import io.reactivex.Observable;

/**
 * 重置密码 (ResetPasswordPresenter / ResetPWDFragment)
 */
public interface ResetPwdContract {
    interface ResetPwdModel {
        Observable<BaseJson> sendMobileCode(String mobile);
        Observable<BaseJson> resetPassword(String mobile, String code, String password);
    }

    interface ResetPwdView extends BaseView {
        void finishActivity();
    }
}

/*
 * Handles the password reset flow. sendVerifyCode asks the server to send a code to a phone
 * number, and resetPassword submits the phone, code and new password. Each checks its input
 * locally and shows a string resource message on the first problem, without making a request.
 * Neither method gates on requireLogin. Failures show the server's error code and text.
 */
package com.business.xiche.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.selrovex.xiche.framework.integration.AppManager;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.selrovex.xiche.framework.utils.ToastUtils;
import com.business.xiche.R;
import com.business.xiche.app.utils.DeviceUuidProvider;
import com.business.xiche.mvp.contract.ResetPwdContract;
import com.business.xiche.mvp.model.entity.BaseJson;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 重置密码
 */

public class ResetPasswordPresenter extends BasePresenter<ResetPwdContract.ResetPwdModel, ResetPwdContract.ResetPwdView> {

    public ResetPasswordPresenter(ResetPwdContract.ResetPwdModel model, ResetPwdContract.ResetPwdView rootView, RxErrorHandler handler, AppManager router, Application application) {
        super(model, rootView, handler, router, application);
    }

    /**
     * 发送验证码
     *
     * @param phone
     */
    public void sendVerifyCode(final String phone) {
        // A null or empty phone stops here, before any request.
        if (TextUtils.isEmpty(phone)) {
            view.showMessage(context.getString(R.string.inputPhone));
            return;
        }
        execute(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer integer) throws Exception {
                Observable<BaseJson> observable = model.sendMobileCode(phone);
                Consumer<BaseJson> responseConsumer = new Consumer<BaseJson>() {

                    @Override
                    public void accept(@NonNull BaseJson json) throws Exception {
                        if (json.isRequestSuccess()) {
                            // Success is reported with a toast, while errors go through the view's
                            // showMessage.
                            ToastUtils.show(context, context.getString(R.string.getVerfyCodeSucce));
                        } else {
                            int error_code = json.getError_code();
                            String error_desc = json.getError_desc();
                            view.showMessage(error_code + "," + error_desc);
                        }
                    }
                };
                requestWithProgress(observable, responseConsumer);
            }
        });
    }

    /**
     * 重置密码
     *
     * @param phone
     * @param password
     * @param confirmPassword
     * @param verifyCode
     */
    public void resetPassword(final String phone, final String password, String confirmPassword, final String verifyCode) {
        // Checks run in a fixed order and stop at the first failure: phone, password,
        // confirmation, match, then code. So a missing code is reported only once the passwords
        // agree.
        if (TextUtils.isEmpty(phone)) {
            view.showMessage(context.getString(R.string.inputPhone));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.showMessage(context.getString(R.string.inputPwd));
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            view.showMessage(context.getString(R.string.inputPwd2));
            return;
        }
        // Both values are non-empty by now, so equals is never called on null. For example, abc
        // against abd fails with pwdNotEquals.
        if (!password.equals(confirmPassword)) {
            view.showMessage(context.getString(R.string.pwdNotEquals));
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            view.showMessage(context.getString(R.string.inputVerfyCode));
            return;
        }
        execute(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer integer) throws Exception {
                // A new provider is built and initialised on every reset attempt, before the
                // request.
                DeviceUuidProvider provider = new DeviceUuidProvider(context);
                provider.init();
                // The model takes phone, code, then password, which differs from this method's
                // parameter order.
                Observable<BaseJson> observable = model.resetPassword(phone, verifyCode, password);
                Consumer<BaseJson> responseConsumer = new Consumer<BaseJson>() {

                    @Override
                    public void accept(@NonNull BaseJson json) throws Exception {
                        if (json.isRequestSuccess()) {
                            // Only success closes the screen; on failure the user stays to correct
                            // the input.
                            view.finishActivity();
                        } else {
                            int error_code = json.getError_code();
                            String error_desc = json.getError_desc();
                            view.showMessage(error_code + "," + error_desc);
                        }
                    }
                };
                requestWithProgress(observable, responseConsumer);
            }
        });
    }
}

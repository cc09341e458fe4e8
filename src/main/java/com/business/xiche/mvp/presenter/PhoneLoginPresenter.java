/*
 * Handles sign-in by verification code in two steps. sendCode asks the model to send a code to the
 * phone, and login trades the phone and code for a user session. Both methods validate input
 * before calling execute, and both always go through requestWithProgress. A successful login is
 * persisted, announced with a UserSession event on the default EventBus and reported to the view.
 * logout calls the model's exitLogin. Nothing here is gated by requireLogin, and the presenter
 * holds no state between calls.
 */
package com.business.xiche.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.selrovex.xiche.framework.integration.AppManager;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.R;
import com.business.xiche.app.event.UserSession;
import com.business.xiche.app.utils.DeviceUuidProvider;
import com.business.xiche.mvp.contract.PhoneLoginContract;
import com.business.xiche.mvp.model.entity.BaseJson;
import com.business.xiche.mvp.model.entity.UserLoginJson;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.UUID;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 使用快速验证码登录功能
 */
public class PhoneLoginPresenter extends BasePresenter<PhoneLoginContract.PhoneLoginModel, PhoneLoginContract.PhoneLoginView> {

    public PhoneLoginPresenter(PhoneLoginContract.PhoneLoginModel model, PhoneLoginContract.PhoneLoginView view, RxErrorHandler errorHandler, AppManager navigator, Application context) {
        super(model, view, errorHandler, navigator, context);
    }

    public void sendCode(final String phone) {
        // Only emptiness is checked; the phone format is not checked here. A success just shows
        // the getVerfyCodeSucce message and changes no state.
        if (TextUtils.isEmpty(phone)) {
            view.showMessage(context.getString(R.string.inputPhone));
        } else {
            execute(new Consumer<Integer>() {
                @Override
                public void accept(@NonNull Integer integer) throws Exception {
                    Observable<BaseJson> observable = model.sendMobileCode(phone);

                    Consumer<Object> onResponse = new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object response) throws Exception {
                            BaseJson json = (BaseJson) response;

                            if (json.isRequestSuccess()) {
                                view.showMessage(context.getString(R.string.getVerfyCodeSucce));
                            } else {
                                int code = json.getError_code();
                                String msg = json.getError_desc();
                                view.showMessage(code + "," + msg);
                            }
                        }
                    };

                    requestWithProgress(observable, onResponse);
                }
            });
        }
    }

    public void login(final String phone, final String code) {
        if (TextUtils.isEmpty(phone)) {
            view.showMessage(context.getString(R.string.inputPhone));
        } else if (TextUtils.isEmpty(code)) {
            view.showMessage(context.getString(R.string.inputVerfyCode));
        } else {
            execute(new Consumer<Integer>() {
                @Override
                public void accept(@NonNull Integer integer) throws Exception {
                    DeviceUuidProvider deviceUuidProvider = new DeviceUuidProvider(context);
                    UUID deviceUuid = deviceUuidProvider.getUuid();
                    // The device UUID goes into the request as a string built by concatenation,
                    // the same way the password login builds it.
                    Observable<UserLoginJson> observable = model.mobileSignin(phone, code, deviceUuid + "");

                    Consumer<Object> onResponse = new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object response) throws Exception {
                            // Inside this consumer, the local int code declared for errors hides
                            // the verification-code parameter of login. From here on, code means
                            // the server's error code.
                            UserLoginJson json = (UserLoginJson) response;

                            if (json.isRequestSuccess()) {
                                // Persisting first means UserSession subscribers and
                                // onLoginSuccess both run after the user has been stored.
                                model.saveLoginUser(json);
                                org.greenrobot.eventbus.EventBus.getDefault().post(new UserSession(json));
                                view.onLoginSuccess(json);
                            } else {
                                int code = json.getError_code();
                                String msg = json.getError_desc();
                                view.showMessage(code + "," + msg);
                            }
                        }
                    };

                    requestWithProgress(observable, onResponse);
                }
            });
        }
    }

    public void logout() {
        execute(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer integer) throws Exception {
                // exitLogin is called while the debug message is built, so it executes even when
                // the logger prints nothing.
                com.orhanobut.logger.Logger.d("退出登录:" + model.exitLogin());
            }
        });
    }
}

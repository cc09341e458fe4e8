/*
 * Signs a user in with phone and password, and ends the session on logout. login checks the two
 * inputs in order, then reads a device UUID inside execute and sends it with the credentials. A
 * successful response is saved through the model, posted as a UserSession event on the default
 * EventBus and passed to the view. logout runs the model's exitLogin inside execute. No
 * requireLogin gate applies to either method.
 */
package com.business.xiche.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.selrovex.xiche.framework.integration.AppManager;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.R;
import com.business.xiche.app.event.UserSession;
import com.business.xiche.app.utils.DeviceUuidProvider;
import com.business.xiche.mvp.contract.PasswordLoginContract;
import com.business.xiche.mvp.model.entity.UserLoginJson;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.UUID;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 使用密码模式登录功能
 */
public class PasswordLoginPresenter extends BasePresenter<PasswordLoginContract.PasswordLoginModel, PasswordLoginContract.PasswordLoginView> {
    private boolean loggedIn = false;
    private String cachedInput = new String();

    public PasswordLoginPresenter(PasswordLoginContract.PasswordLoginModel model, PasswordLoginContract.PasswordLoginView view, RxErrorHandler errorHandler, AppManager navigator, Application context) {
        super(model, view, errorHandler, navigator, context);
    }

    public void login(final String phone, final String password) {
        if (TextUtils.isEmpty(phone)) {
            view.showMessage(context.getString(R.string.inputPhone));
        } else if (TextUtils.isEmpty(password)) {
            view.showMessage(context.getString(R.string.inputPwd));
        } else {
            execute(new Consumer<Integer>() {
                @Override
                public void accept(@NonNull Integer integer) throws Exception {
                    // A new DeviceUuidProvider is built for each attempt from the application
                    // context. Its UUID is sent as text through string concatenation, which yields
                    // "null" if getUuid returns null.
                    DeviceUuidProvider deviceUuidProvider = new DeviceUuidProvider(context);
                    UUID deviceUuid = deviceUuidProvider.getUuid();
                    Observable<UserLoginJson> observable = model.signin(phone, password, deviceUuid + "");
                    Consumer<Object> onResponse = new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object response) throws Exception {
                            UserLoginJson json = (UserLoginJson) response;

                            if (json.isRequestSuccess()) {
                                // Saving comes before the event and the view callback, so the
                                // stored user is already in place when UserSession subscribers and
                                // onLoginSuccess run.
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
                // exitLogin is evaluated while the log string is built, so it runs whenever this
                // callback runs, whatever the logger prints.
                com.orhanobut.logger.Logger.d("退出登录:" + model.exitLogin());
            }
        });
    }
}

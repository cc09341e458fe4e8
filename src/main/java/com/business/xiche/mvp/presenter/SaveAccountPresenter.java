/*
 * Saves a payout account and holder name for the signed-in user through the model's
 * addAlipayAccount. updateAccount checks both inputs, then sends the request when requireLogin
 * passes. On success it posts an AccountSavedEvent on the default EventBus and finishes the
 * screen. On failure it shows the server's error code and text.
 */
package com.business.xiche.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.selrovex.xiche.framework.integration.AppManager;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.R;
import com.business.xiche.app.App;
import com.business.xiche.app.event.AccountSavedEvent;
import com.business.xiche.mvp.contract.AccountContract;
import com.business.xiche.mvp.model.entity.BaseJson;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 账号设置
 */
public class SaveAccountPresenter extends BasePresenter<AccountContract.AccountModel, AccountContract.AccountView> {

    public SaveAccountPresenter(AccountContract.AccountModel model, AccountContract.AccountView rootView, RxErrorHandler handler, AppManager router, Application application) {
        super(model, rootView, handler, router, application);
    }

    /**
     * 更新账号信息
     *
     * @param account
     * @param name
     */
    @SuppressWarnings("WeakerAccess")
    public void updateAccount(final String account, final String name) {
        // Name is checked before account, so when both are empty only the name message appears,
        // and no request is made.
        if (TextUtils.isEmpty(name)) {
            view.showMessage(context.getString(R.string.inputName));
            return;
        }
        if (TextUtils.isEmpty(account)) {
            view.showMessage(context.getString(R.string.inputAccont));
            return;
        }
        execute(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer integer) throws Exception {
                if (((App) context).requireLogin(view)) {
                    // The model takes account first and name second, the reverse of the check
                    // order above.
                    Observable<BaseJson> observable = model.addAlipayAccount(account, name);
                    Consumer<BaseJson> responseConsumer = new Consumer<BaseJson>() {
                        @Override
                        public void accept(@NonNull BaseJson json) throws Exception {
                            if (json.isRequestSuccess()) {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new AccountSavedEvent());
                                // Only a successful save closes the screen. On failure the screen
                                // stays open and shows the error, without posting the event.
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
            }
        });
    }
}

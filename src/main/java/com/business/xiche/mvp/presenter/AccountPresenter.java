/*
 * Fetches the account list for the logged-in user and hands it to the view. load defers its work
 * to execute. Inside that callback, the App context's requireLogin check gates the request. The
 * model's Observable is then subscribed through one of two base-class helpers, with one response
 * consumer that either passes the data to showAccounts or reports the failure. The presenter keeps
 * no state between calls, so each load is a full reload.
 */
package com.business.xiche.mvp.presenter;

import android.app.Application;

import com.selrovex.xiche.framework.integration.AppManager;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.app.App;
import com.business.xiche.mvp.contract.AccountContract;
import com.business.xiche.mvp.model.entity.ZhangHaoJson;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AccountPresenter extends BasePresenter<AccountContract.AccountListModel, AccountContract.AccountListView> {

    public AccountPresenter(AccountContract.AccountListModel model, AccountContract.AccountListView view, RxErrorHandler errorHandler, AppManager navigator, Application context) {
        super(model, view, errorHandler, navigator, context);
    }

    /**
     * showLoading only chooses between requestWithProgress and subscribeQuietly. requireLogin gates both,
     * and when it returns false nothing is fetched.
     */
    public void load(final boolean showLoading) {
        execute(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer integer) throws Exception {
                if (((App) context).requireLogin(view)) {
                    Observable<ZhangHaoJson> observable = model.getAccountList();
                    Consumer<Object> onResponse = new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object response) throws Exception {
                            // The consumer is typed on Object, so the response is cast back to the
                            // type that getAccountList declares.
                            ZhangHaoJson json = (ZhangHaoJson) response;
                            if (json.isRequestSuccess()) {
                                view.showAccounts(json.getData());
                            } else {
                                int code = json.getError_code();
                                String msg = json.getError_desc();
                                // Failures appear as the code and the description joined by a
                                // comma, so code 401 with description x becomes "401,x".
                                view.showMessage(code + "," + msg);
                            }
                        }
                    };

                    if (showLoading) {
                        requestWithProgress(observable, onResponse);
                    } else {
                        subscribeQuietly(observable, onResponse);
                    }
                }
            }
        });
    }
}

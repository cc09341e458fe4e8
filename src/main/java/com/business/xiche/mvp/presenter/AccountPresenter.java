package com.business.xiche.mvp.presenter;

import android.app.Application;

import com.selrovex.xiche.framework.manager.Navigator;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.app.App;
import com.business.xiche.mvp.contract.ZhangHaoContract;
import com.business.xiche.mvp.model.entity.ZhangHaoJson;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads the signed-in user's account details and hands them to the view.
 */
public class AccountPresenter extends BasePresenter<ZhangHaoContract.AccountModel, ZhangHaoContract.AccountView> {

    public AccountPresenter(ZhangHaoContract.AccountModel model, ZhangHaoContract.AccountView view, RxErrorHandler errorHandler, Navigator navigator, Application context) {
        super(model, view, errorHandler, navigator, context);
    }

    /**
     * showLoading only chooses between subscribe and subscribeSilently. requireLogin gates both,
     * and when it returns false nothing is fetched.
     */
    public void load(final boolean showLoading) {
        requestWithLoading(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer integer) throws Exception {
                if (((App) context).requireLogin(view)) {
                    Observable<ZhangHaoJson> observable = model.fetchAccount();
                    Consumer<Object> onResponse = new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object response) throws Exception {
                            ZhangHaoJson json = (ZhangHaoJson) response;
                            if (json.isRequestSuccess()) {
                                view.showAccount(json.getData());
                            } else {
                                // A failure is shown as "code,desc". For example, error code 401
                                // with desc "expired" gives "401,expired".
                                int code = json.getError_code();
                                String msg = json.getError_desc();
                                view.showMessage(code + "," + msg);
                            }
                        }
                    };

                    if (showLoading) {
                        subscribe(observable, onResponse);
                    } else {
                        subscribeSilently(observable, onResponse);
                    }
                }
            }
        });
    }
}

/*
 * Loads the account's saved payout accounts and submits withdrawal requests. loadAccountInfo
 * fetches the account list and passes it to the view, and it runs without the requireLogin check
 * used elsewhere. submitWithdraw checks name, account and amount locally, then sends the request
 * only when App.requireLogin(view) returns true. A successful reply can still report a "fail"
 * state, which shows a failure message. Otherwise the review screen opens, WithdrawEvent is posted
 * on the default EventBus and the view is told. Both methods choose requestWithProgress or
 * subscribeQuietly from their isProgress flag.
 */
package com.business.xiche.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.selrovex.xiche.framework.integration.AppManager;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.R;
import com.business.xiche.app.App;
import com.business.xiche.app.event.WithdrawEvent;
import com.business.xiche.mvp.contract.WithdrawContract.WithdrawModel;
import com.business.xiche.mvp.contract.WithdrawContract.WithdrawView;
import com.business.xiche.mvp.model.entity.BaseJson;
import com.business.xiche.mvp.model.entity.ZhangHaoJson;
import com.business.xiche.mvp.ui.activity.TiXianShenHeActivity;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WithdrawPresenter extends BasePresenter<WithdrawModel, WithdrawView> {

    public WithdrawPresenter(WithdrawModel model, WithdrawView view, RxErrorHandler rxErrorHandler, AppManager appManager, Application application) {
        super(model, view, rxErrorHandler, appManager, application);
    }

    public void loadAccountInfo(final boolean isProgress) {
        execute(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer integer) throws Exception {
                Observable<ZhangHaoJson> observable = model.getAlipayList();
                Consumer<Object> onResult = new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object data) throws Exception {
                        ZhangHaoJson json = (ZhangHaoJson) data;
                        if (json.isRequestSuccess()) {
                            // The reply's data list goes to showAccounts without filtering.
                            view.showAccounts(json.getData());
                        } else {
                            int error_code = json.getError_code();
                            String error_desc = json.getError_desc();
                            view.showMessage(error_code + "," + error_desc);
                        }
                    }
                };
                // true uses the progress variant and false subscribes quietly; the handler is the
                // same.
                if (isProgress) {
                    requestWithProgress(observable, onResult);
                } else {
                    subscribeQuietly(observable, onResult);
                }
            }
        });
    }

    /**
     * Checks run in this order: name, account, amount, minimum. The first failing check shows its
     * message and stops. An amount that is not plain digits with an optional decimal point counts as
     * missing; the rest is parsed with Float.parseFloat, so "0.5" is rejected and "1" passes.
     */
    public void submitWithdraw(final String amount, final String account, final String name, final String type, final boolean isProgress) {
        if (TextUtils.isEmpty(name)) {
            view.showMessage(context.getString(R.string.inputName));
        } else if (TextUtils.isEmpty(account)) {
            view.showMessage(context.getString(R.string.inputAccont));
        } else if (TextUtils.isEmpty(amount) || !amount.matches("\\d+(\\.\\d*)?")) {
            view.showMessage(context.getString(R.string.inputTiXianJinE));
        } else if (Float.parseFloat(amount) < 1) {
            view.showMessage(context.getString(R.string.tiXianJinEMin));
        } else {
            execute(new Consumer<Integer>() {
                @Override
                public void accept(@NonNull Integer integer) throws Exception {
                    if (((App) context).requireLogin(view)) {
                        // type is passed through with no local check, after amount, account and
                        // name.
                        Observable<BaseJson> observable = model.applyWithdraw(amount, account, name, type);
                        Consumer<Object> onResult = new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object data) throws Exception {
                                BaseJson json = (BaseJson) data;
                                if (json.isRequestSuccess()) {
                                    // A successful request can still report state "fail"; in that
                                    // case only the failure message is shown.
                                    if (json.getState().equals("fail")) {
                                        view.showMessage(context.getString(R.string.tiXianFail));
                                    } else {
                                        // On real success, the review screen opens with the
                                        // account and amount. Then WithdrawEvent is posted with the parsed
                                        // amount, for example "12.5" becomes 12.5f, and the view
                                        // is notified last.
                                        TiXianShenHeActivity.start(navigator.getActivity(), account, amount);
                                        EventBus.getDefault().post(new WithdrawEvent(Float.parseFloat(amount)));
                                        view.onWithdrawSuccess();
                                    }
                                } else {
                                    int error_code = json.getError_code();
                                    String error_desc = json.getError_desc();
                                    // Failure text joins the code and description with a comma,
                                    // and no screen change or event follows.
                                    view.showMessage(error_code + "," + error_desc);
                                }
                            }
                        };
                        if (isProgress) {
                            requestWithProgress(observable, onResult);
                        } else {
                            subscribeQuietly(observable, onResult);
                        }
                    }
                }
            });
        }
    }

}

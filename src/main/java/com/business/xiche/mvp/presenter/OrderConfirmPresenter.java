/*
 * Confirms orders and gift redemptions for the logged-in account and loads its sales amount. The
 * two confirm methods first check their string arguments, show a resource message on the first
 * empty one and stop. Otherwise they run inside execute and build the request only when
 * App.requireLogin(view) returns true. Both confirm calls use requestWithProgress and share one
 * success sequence: post OrderConfirmedEvent on the default EventBus, open OrderListActivity, then
 * show a resource message. loadSalesInfo chooses subscribeQuietly or subscribe from its flag and
 * passes the amount to the view.
 */
package com.business.xiche.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.selrovex.xiche.framework.integration.AppManager;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.R;
import com.business.xiche.app.App;
import com.business.xiche.app.event.OrderConfirmedEvent;
import com.business.xiche.mvp.contract.TabMainContract;
import com.business.xiche.mvp.model.entity.BaseJson;
import com.business.xiche.mvp.model.entity.SalesInfoJson;
import com.business.xiche.mvp.ui.activity.OrderListActivity;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class OrderConfirmPresenter extends BasePresenter<TabMainContract.OrderConfirmModel, TabMainContract.OrderConfirmView> {

    public OrderConfirmPresenter(TabMainContract.OrderConfirmModel model, TabMainContract.OrderConfirmView view, RxErrorHandler rxErrorHandler, AppManager appManager, Application application) {
        super(model, view, rxErrorHandler, appManager, application);
    }

    /**
     * orderId is the only input; null or empty shows emptyOrderId and sends nothing.
     */
    public void confirmOrder(final String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            view.showMessage(context.getString(R.string.emptyOrderId));
        } else {
            execute(new Consumer<Integer>() {
                @Override
                public void accept(@NonNull Integer integer) throws Exception {
                    if (((App) context).requireLogin(view)) {
                        // Only the order id is sent; unlike confirmGiftOrder, the logged-in user
                        // id is not added.
                        Observable<BaseJson> observable = model.confirmOrder(orderId);
                        Consumer<Object> onResult = new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object data) throws Exception {
                                BaseJson json = (BaseJson) data;
                                // On success OrderConfirmedEvent is posted first, then the order
                                // list is opened, then the confirmation text is shown. On failure
                                // the user stays on this screen.
                                if (json.isRequestSuccess()) {
                                    EventBus.getDefault().post(new OrderConfirmedEvent());
                                    navigator.navigate(OrderListActivity.class);
                                    view.showMessage(context.getString(R.string.orderConfirmFinsh));
                                } else {
                                    int error_code = json.getError_code();
                                    String error_desc = json.getError_desc();
                                    view.showMessage(error_code + "," + error_desc);
                                }
                            }
                        };
                        // The progress variant is used here, as in confirmGiftOrder, rather than
                        // the flag-driven choice in loadSalesInfo.
                        requestWithProgress(observable, onResult);
                    }
                }
            });
        }
    }

    /**
     * giftId is checked before uid, so when both are empty only the emptyGiftID message appears.
     */
    public void confirmGiftOrder(final String giftId, final String uid) {
        if (TextUtils.isEmpty(giftId)) {
            view.showMessage(context.getString(R.string.emptyGiftID));
        } else if (TextUtils.isEmpty(uid)) {
            view.showMessage(context.getString(R.string.emptyUID));
        } else {
            execute(new Consumer<Integer>() {
                @Override
                public void accept(@NonNull Integer integer) throws Exception {
                    if (((App) context).requireLogin(view)) {
                        long userId = ((App) context).getLoginUserId();
                        // Argument order is giftId, the logged-in user id as a decimal string,
                        // then uid; uid is the caller's value, not the login id.
                        Observable<BaseJson> observable = model.useGift(giftId, String.valueOf(userId), uid);
                        Consumer<Object> onResult = new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object data) throws Exception {
                                BaseJson json = (BaseJson) data;
                                if (json.isRequestSuccess()) {
                                    // Same success sequence as confirmOrder; only the final
                                    // message resource differs.
                                    EventBus.getDefault().post(new OrderConfirmedEvent());
                                    navigator.navigate(OrderListActivity.class);
                                    view.showMessage(context.getString(R.string.liBaoConfirmFinsh));
                                } else {
                                    int error_code = json.getError_code();
                                    String msg = json.getMsg();
                                    // This failure text joins the code with getMsg() rather than
                                    // getError_desc(), e.g. code 5 and msg "used" give "5,used".
                                    view.showMessage(error_code + "," + msg);
                                }
                            }
                        };
                        requestWithProgress(observable, onResult);
                    }
                }
            });
        }
    }

    /**
     * isQuietly true sends the request through subscribeQuietly and false through subscribe; the
     * result handling is the same either way.
     */
    public void loadSalesInfo(final boolean isQuietly) {
        execute(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer integer) throws Exception {
                if (((App) context).requireLogin(view)) {
                    Observable<SalesInfoJson> observable = model.getSalesMoney();
                    Consumer<Object> onResult = new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object data) throws Exception {
                            SalesInfoJson json = (SalesInfoJson) data;
                            if (json.isRequestSuccess()) {
                                // Only the amount field of the reply reaches the view.
                                view.showSalesInfo(json.getAmount());
                            } else {
                                int error_code = json.getError_code();
                                String error_desc = json.getError_desc();
                                view.showMessage(error_code + "," + error_desc);
                            }
                        }
                    };
                    if (isQuietly) {
                        subscribeQuietly(observable, onResult);
                    } else {
                        subscribe(observable, onResult);
                    }
                }
            }
        });
    }
}

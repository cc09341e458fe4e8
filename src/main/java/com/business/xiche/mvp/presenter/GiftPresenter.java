/*
 * Drives a gift screen: it confirms the account is an approved shop, fetches how many gifts the
 * shop holds, and submits a gift count as checked. Each request runs inside execute and is built
 * from the model only when App.requireLogin(view) returns true, then handed to subscribeQuietly
 * with a result consumer. Each consumer casts the reply to its JSON type and calls a view method
 * on success, or shows the error code and description on failure. checkShopStatus also stores the
 * is_shop flag and may leave the main screen, while the two gift calls send the logged-in user id
 * read from App.
 */
package com.business.xiche.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.selrovex.xiche.framework.integration.AppManager;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.selrovex.xiche.framework.utils.PreferenceUtils;
import com.business.xiche.R;
import com.business.xiche.app.App;
import com.business.xiche.mvp.contract.GiftContract.GiftModel;
import com.business.xiche.mvp.contract.GiftContract.GiftView;
import com.business.xiche.mvp.model.entity.BaseJson;
import com.business.xiche.mvp.model.entity.UserInfoJson;
import com.business.xiche.mvp.ui.activity.LauncherActivity;
import com.business.xiche.mvp.ui.activity.MainActivity;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class GiftPresenter extends BasePresenter<GiftModel, GiftView> {

    /**
     * All five collaborators go straight to BasePresenter, which provides the model, view, context
     * and navigator fields used below.
     */
    public GiftPresenter(GiftModel model, GiftView view, RxErrorHandler rxErrorHandler, AppManager appManager, Application application) {
        super(model, view, rxErrorHandler, appManager, application);
    }

    /**
     * Same routing as ShopProfilePresenter.checkShopStatus, but the request is subscribed quietly.
     */
    public void checkShopStatus() {
        execute(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer integer) throws Exception {
                // The request is built only when requireLogin(view) returns true; otherwise this
                // presenter does nothing more.
                if (((App) context).requireLogin(view)) {
                    Observable<UserInfoJson> observable = model.getUserProfile();
                    Consumer<Object> onResult = new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object data) throws Exception {
                            UserInfoJson json = (UserInfoJson) data;
                            if (json.isRequestSuccess()) {
                                // A missing user object counts as is_shop 0, so it takes the
                                // launcher route below instead of throwing.
                                int is_shop = json.getUser() == null ? 0 : json.getUser().getIs_shop();
                                // The flag is written under "SP_account_shen_he" before the
                                // branch, so it is saved on both outcomes.
                                PreferenceUtils.putInt(context, "SP_account_shen_he", is_shop);
                                // Only accounts with is_shop == 1 stay; others go back to the launcher
                                if (is_shop != 1) {
                                    // MainActivity is closed first, then LauncherActivity is
                                    // opened. showUserInfo is skipped on this path.
                                    navigator.killActivity(MainActivity.class);
                                    navigator.navigate(LauncherActivity.class);
                                } else {
                                    view.showUserInfo(json);
                                }
                            } else {
                                int error_code = json.getError_code();
                                String error_desc = json.getError_desc();
                                // Failure text joins the code and description with a comma, e.g.
                                // code 3 with "expired" shows "3,expired".
                                view.showMessage(error_code + "," + error_desc);
                            }
                        }
                    };
                    subscribeQuietly(observable, onResult);
                }
            }
        });
    }

    public void loadGiftCount() {
        execute(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer integer) throws Exception {
                if (((App) context).requireLogin(view)) {
                    // The long user id is sent as its decimal string, e.g. 42 becomes "42".
                    long userId = ((App) context).getLoginUserId();
                    Observable<BaseJson> observable = model.getShopGift(String.valueOf(userId));
                    Consumer<Object> onResult = new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object data) throws Exception {
                            BaseJson json = (BaseJson) data;
                            if (json.isRequestSuccess()) {
                                // Only the count field of the reply reaches the view, unchanged.
                                view.showGiftCount(json.getCount());
                            } else {
                                int error_code = json.getError_code();
                                String error_desc = json.getError_desc();
                                view.showMessage(error_code + "," + error_desc);
                            }
                        }
                    };
                    subscribeQuietly(observable, onResult);
                }
            }
        });
    }

    /**
     * A null or empty count returns with no message and no request. Exactly "0" shows the
     * empty-gift message instead of sending anything.
     */
    public void checkGiftCount(final String count) {
        if (!TextUtils.isEmpty(count)) {
            // Only the literal "0" is caught here; text such as "00" is not equal to it and is
            // sent to the server.
            if ("0".equals(count)) {
                view.showMessage(context.getString(R.string.emptyGiftCount));
            } else {
                execute(new Consumer<Integer>() {
                    @Override
                    public void accept(@NonNull Integer integer) throws Exception {
                        if (((App) context).requireLogin(view)) {
                            long userId = ((App) context).getLoginUserId();
                            // Arguments are the user id string, the fixed value "1", then count as
                            // given by the caller.
                            Observable<BaseJson> observable = model.checkGift(String.valueOf(userId), "1", count);
                            Consumer<Object> onResult = new Consumer<Object>() {
                                @Override
                                public void accept(@NonNull Object data) throws Exception {
                                    BaseJson json = (BaseJson) data;
                                    if (json.isRequestSuccess()) {
                                        // Success shows only the finished message; no other view
                                        // method runs and the displayed count is not reloaded
                                        // here.
                                        view.showMessage(context.getString(R.string.giftCountCheckFinsh));
                                    } else {
                                        int error_code = json.getError_code();
                                        String error_desc = json.getError_desc();
                                        view.showMessage(error_code + "," + error_desc);
                                    }
                                }
                            };
                            subscribeQuietly(observable, onResult);
                        }
                    }
                });
            }
        }
    }
}

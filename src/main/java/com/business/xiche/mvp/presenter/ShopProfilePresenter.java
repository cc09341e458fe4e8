/*
 * Checks whether the logged-in account is an approved shop and routes the app from the answer.
 * checkShopStatus runs inside execute, builds the profile request only when App.requireLogin(view)
 * returns true, and passes it to subscribe. A successful reply has its is_shop value stored in
 * preferences. A value of 1 shows the profile, and any other value closes MainActivity and opens
 * LauncherActivity.
 */
package com.business.xiche.mvp.presenter;

import android.app.Application;

import com.selrovex.xiche.framework.integration.AppManager;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.selrovex.xiche.framework.utils.PreferenceUtils;
import com.business.xiche.app.App;
import com.business.xiche.mvp.contract.ShopStatusContract.UserInfoModel;
import com.business.xiche.mvp.contract.ShopStatusContract.UserInfoView;
import com.business.xiche.mvp.model.entity.UserInfoJson;
import com.business.xiche.mvp.ui.activity.LauncherActivity;
import com.business.xiche.mvp.ui.activity.MainActivity;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ShopProfilePresenter extends BasePresenter<UserInfoModel, UserInfoView> {

    public ShopProfilePresenter(UserInfoModel model, UserInfoView view, RxErrorHandler rxErrorHandler, AppManager appManager, Application application) {
        super(model, view, rxErrorHandler, appManager, application);
    }

    public void checkShopStatus() {
        execute(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer integer) throws Exception {
                if (((App) context).requireLogin(view)) {
                    Observable<UserInfoJson> observable = model.getUserProfile();
                    Consumer<Object> onResult = new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object data) throws Exception {
                            UserInfoJson json = (UserInfoJson) data;
                            if (json.isRequestSuccess()) {
                                // A null user object is treated as is_shop 0, so it takes the
                                // launcher route instead of throwing.
                                int is_shop = json.getUser() == null ? 0 : json.getUser().getIs_shop();
                                // Written before the branch, so the stored value is current on
                                // both outcomes; e.g. a reply with is_shop 2 stores 2 and then
                                // leaves MainActivity.
                                PreferenceUtils.putInt(context, "SP_account_shen_he", is_shop);
                                // Only accounts with is_shop == 1 stay; others go back to the launcher
                                if (is_shop != 1) {
                                    // MainActivity is closed before LauncherActivity is opened.
                                    // The user info is not shown on this path.
                                    navigator.killActivity(MainActivity.class);
                                    navigator.navigate(LauncherActivity.class);
                                } else {
                                    view.showUserInfo(json);
                                }
                            } else {
                                int error_code = json.getError_code();
                                String error_desc = json.getError_desc();
                                // A failed reply leaves the stored flag and the current screen
                                // unchanged, showing code and description joined by a comma.
                                view.showMessage(error_code + "," + error_desc);
                            }
                        }
                    };
                    // GiftPresenter repeats this logic but hands the request to subscribeQuietly
                    // instead.
                    subscribe(observable, onResult);
                }
            }
        });
    }
}

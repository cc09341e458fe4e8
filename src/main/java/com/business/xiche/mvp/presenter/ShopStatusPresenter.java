/*
 * Drives the shop review screen. checkShopStatus fetches the profile and uses the shop image and
 * the is_shop flag to decide between the main screen, the shop info upload screen, or staying put.
 * logout clears the login and returns to the launcher. Both run only when requireLogin passes, and
 * a failed profile request shows the server's error code and text.
 */
package com.business.xiche.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.selrovex.xiche.framework.integration.AppManager;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.selrovex.xiche.framework.utils.PreferenceUtils;
import com.business.xiche.app.App;
import com.business.xiche.mvp.contract.ShopStatusContract;
import com.business.xiche.mvp.model.entity.UserInfoJson;
import com.business.xiche.mvp.ui.activity.LauncherActivity;
import com.business.xiche.mvp.ui.activity.MainActivity;
import com.business.xiche.mvp.ui.activity.UploadShopInfoActivity;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 商户审核状态
 */
public class ShopStatusPresenter extends BasePresenter<ShopStatusContract.ShopStatusModel, ShopStatusContract.ShopStatusView> {

    public ShopStatusPresenter(ShopStatusContract.ShopStatusModel model, ShopStatusContract.ShopStatusView rootView, RxErrorHandler handler, AppManager router, Application application) {
        super(model, rootView, handler, router, application);
    }

    public void logout() {
        execute(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer integer) throws Exception {
                if (((App) context).requireLogin(view)) {
                    // Unlike LogoutPresenter, MainActivity is not killed here; the launcher is
                    // simply opened and this screen finished.
                    long rows = model.exitLogin();
                    Logger.d("退出登录:" + rows);
                    navigator.navigate(LauncherActivity.class);
                    view.finishActivity();
                }
            }
        });
    }

    public void checkShopStatus() {
        execute(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer integer) throws Exception {
                if (((App) context).requireLogin(view)) {
                    Observable<UserInfoJson> observable = model.getUserProfile();
                    Consumer<UserInfoJson> responseConsumer = new Consumer<UserInfoJson>() {
                        @Override
                        public void accept(@NonNull UserInfoJson json) throws Exception {
                            if (json.isRequestSuccess()) {
                                UserInfoJson.UserBean user = json.getUser();
                                // A missing user or an empty shop_image is treated as shop info
                                // not yet uploaded.
                                if (user != null && !TextUtils.isEmpty(user.getShop_image())) {
                                    // 保存审核状态，状态为 1 时进入主页
                                    int is_shop = user.getIs_shop();
                                    // Stored for every value, not just 1, so this key holds the
                                    // latest review state.
                                    PreferenceUtils.putInt(context, "SP_account_shen_he", is_shop);
                                    // Any other value leaves the user here with no navigation; for
                                    // example, is_shop 0 only updates the stored value.
                                    if (1 == is_shop) {
                                        navigator.navigate(MainActivity.class);
                                        view.finishActivity();
                                    }
                                } else {
                                    //还没有上传shopInfo
                                    navigator.navigate(UploadShopInfoActivity.class);
                                }
                            } else {
                                int error_code = json.getError_code();
                                String error_desc = json.getError_desc();
                                view.showMessage(error_code + "," + error_desc);
                            }
                        }
                    };
                    // The status check uses subscribeQuietly rather than requestWithProgress.
                    subscribeQuietly(observable, responseConsumer);
                }
            }
        });
    }
}

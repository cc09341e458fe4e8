/*
 * Routes from the welcome screen to MainActivity, ShenHeActivity or LoginDXActivity, using the
 * same user and SP_account_shen_he checks as the startup route. It then records that the first
 * launch is over and closes itself. The FIRST_LAUNCH value is written here but never read.
 */
package com.business.xiche.mvp.presenter;

import android.app.Application;

import com.selrovex.xiche.framework.integration.AppManager;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.selrovex.xiche.framework.utils.PreferenceUtils;
import com.business.xiche.mvp.contract.WelcomeContract;
import com.business.xiche.mvp.ui.activity.LoginDXActivity;
import com.business.xiche.mvp.ui.activity.MainActivity;
import com.business.xiche.mvp.ui.activity.ShenHeActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WelcomePresenter extends BasePresenter<WelcomeContract.WelcomeModel, WelcomeContract.WelcomeView> {

    public WelcomePresenter(WelcomeContract.WelcomeModel model, WelcomeContract.WelcomeView view, RxErrorHandler errorHandler, AppManager navigator, Application context) {
        super(model, view, errorHandler, navigator, context);
    }

    public void route() {
        execute(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer integer) throws Exception {
                if (model.getCurrentUser() != null) {
                    // Any value other than 1 sends a logged-in user to ShenHeActivity.
                    int isShenhe = PreferenceUtils.getInt(context, "SP_account_shen_he");
                    if (isShenhe == 1) {// 审核通过
                        navigator.navigate(MainActivity.class);
                    } else {
                        navigator.navigate(ShenHeActivity.class);
                    }
                } else {
                    navigator.navigate(LoginDXActivity.class);
                }
                // Writing "false" means the next StartupPresenter.route finds a value that is
                // neither empty nor "true", so it skips the guide.
                PreferenceUtils.putString(context, "FIRST_LAUNCH", "false");//保存首次登录标志位
                view.finishActivity();
            }
        });
    }
}

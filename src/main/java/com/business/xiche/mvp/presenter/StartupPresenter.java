/*
 * Chooses the first screen at launch, then closes the launcher. Inside execute it reads the
 * current user from the model and the FIRST_LAUNCH preference. An empty or "true" flag sends the
 * app to GuidActivity. Otherwise, a stored user goes to MainActivity or ShenHeActivity depending
 * on the SP_account_shen_he preference, and no user goes to LoginDXActivity. finishActivity runs
 * after whichever navigation is chosen.
 */
package com.business.xiche.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.selrovex.xiche.framework.integration.AppManager;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.selrovex.xiche.framework.utils.PreferenceUtils;
import com.business.xiche.mvp.contract.LauncherContract;
import com.business.xiche.mvp.model.entity.UserLoginJson;
import com.business.xiche.mvp.ui.activity.GuidActivity;
import com.business.xiche.mvp.ui.activity.LoginDXActivity;
import com.business.xiche.mvp.ui.activity.MainActivity;
import com.business.xiche.mvp.ui.activity.ShenHeActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class StartupPresenter extends BasePresenter<LauncherContract.StartupModel, LauncherContract.LauncherView> {

    public StartupPresenter(LauncherContract.StartupModel model, LauncherContract.LauncherView view, RxErrorHandler errorHandler, AppManager navigator, Application context) {
        super(model, view, errorHandler, navigator, context);
    }

    public void route() {
        execute(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer integer) throws Exception {
                // The user is read up front, even on a first launch where the value goes unused.
                UserLoginJson userLoginJson = model.getCurrentUser();
                String isFirstLauch = PreferenceUtils.getString(context, "FIRST_LAUNCH");//读取是否第一次登录
                // equalsIgnoreCase makes "TRUE" count too. Any other stored value, such as
                // "false", skips the guide.
                if (TextUtils.isEmpty(isFirstLauch) || "true".equalsIgnoreCase(isFirstLauch)) {//是第一次打开软件，进入引导
                    navigator.navigate(GuidActivity.class);
                } else {
                    if (userLoginJson != null) {
                        // Only a stored value of exactly 1 leads to MainActivity; every other
                        // value routes to ShenHeActivity.
                        int isShenhe = PreferenceUtils.getInt(context, "SP_account_shen_he");
                        if (isShenhe == 1) {// 审核通过
                            navigator.navigate(MainActivity.class);
                        } else {
                            navigator.navigate(ShenHeActivity.class);
                        }
                    } else {
                        navigator.navigate(LoginDXActivity.class);
                    }
                }
                view.finishActivity();
            }
        });
    }
}

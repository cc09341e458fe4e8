/*
 * Contract for shop status and profile: ShopStatusModel extends UserInfoModel with a synchronous
 * exitLogin. ShopProfilePresenter uses UserInfoModel and UserInfoView and shows the profile only
 * when is_shop is 1.
 */
package com.business.xiche.mvp.contract;

import com.selrovex.xiche.framework.mvp.BaseView;
import com.business.xiche.mvp.model.entity.UserInfoJson;
import io.reactivex.Observable;

/**
 * 门店审核状态 (ShopStatusPresenter / ShenHeFragment) 与门店信息 (ShopProfilePresenter / TabShopFragment)
 */
public interface ShopStatusContract {
    interface UserInfoModel {
        Observable<UserInfoJson> getUserProfile();
    }

    interface ShopStatusModel extends UserInfoModel {
        long exitLogin();
    }

    interface ShopStatusView extends BaseView {
        void finishActivity();
    }

    interface UserInfoView extends BaseView {
        void showUserInfo(UserInfoJson json);
    }
}

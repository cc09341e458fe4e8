/*
 * Contract for the gift screen: the model reads a shop's gift data, submits a gift id and count
 * for a shop, and loads the profile; the view shows the profile and a count.
 */
package com.business.xiche.mvp.contract;

import com.selrovex.xiche.framework.mvp.BaseView;
import com.business.xiche.mvp.model.entity.BaseJson;
import com.business.xiche.mvp.model.entity.UserInfoJson;
import io.reactivex.Observable;

/**
 * 我的: 审核状态、礼包数量与结算
 */
public interface GiftContract {
    interface GiftModel {
        Observable<BaseJson> getShopGift(String shopid);
        Observable<BaseJson> checkGift(String shopid, String giftid, String giftcount);
        Observable<UserInfoJson> getUserProfile();
    }

    interface GiftView extends BaseView {
        void showUserInfo(UserInfoJson json);
        void showGiftCount(String count);
    }
}

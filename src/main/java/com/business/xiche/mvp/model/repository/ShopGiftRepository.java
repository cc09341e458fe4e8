/*
 * Supplies the gift model with shop e-card operations, listing cards and validating a card with a
 * count, plus the current user's profile. All three are remote calls.
 */
package com.business.xiche.mvp.model.repository;

import com.selrovex.xiche.framework.mvp.BaseModel;
import com.selrovex.xiche.framework.repository.RepositoryManager;
import com.business.xiche.mvp.contract.GiftContract.GiftModel;
import com.business.xiche.mvp.model.api.service.ApiService;
import com.business.xiche.mvp.model.entity.BaseJson;
import com.business.xiche.mvp.model.entity.UserInfoJson;

import io.reactivex.Observable;

public class ShopGiftRepository extends BaseModel implements GiftModel {

    /**
     * Retrofit service obtained once in the constructor and shared by all three methods.
     */
    private ApiService apiService;

    public ShopGiftRepository(RepositoryManager dataRepositoryManager) {
        super(dataRepositoryManager);
        this.apiService = dataRepositoryManager.obtainRetrofitService(ApiService.class);
    }

    /**
     * Sends shopid as the only form field.
     */
    @Override
    public Observable<BaseJson> getShopGift(String shopid) {
        return apiService.getShopGift(shopid);
    }

    /**
     * cardId is posted as giftid and count as giftcount, both after shopid and both as strings.
     */
    @Override
    public Observable<BaseJson> checkGift(String shopid, String cardId, String count) {
        return apiService.checkGift(shopid, cardId, count);
    }

    /**
     * Fetches the profile with a body-less POST.
     */
    @Override
    public Observable<UserInfoJson> getUserProfile() {
        return apiService.getUserProfile();
    }

}

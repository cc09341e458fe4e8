/*
 * Supplies the shop-status user-info model with the current user's profile, fetched from the
 * server.
 */
package com.business.xiche.mvp.model.repository;

import com.selrovex.xiche.framework.mvp.BaseModel;
import com.selrovex.xiche.framework.repository.RepositoryManager;
import com.business.xiche.mvp.contract.ShopStatusContract.UserInfoModel;
import com.business.xiche.mvp.model.api.service.ApiService;
import com.business.xiche.mvp.model.db.service.UserDBService;
import com.business.xiche.mvp.model.entity.UserInfoJson;

import io.reactivex.Observable;

/**
 * 获取用户信息
 */

public class ProfileQueryRepository extends BaseModel implements UserInfoModel {
    /**
     * Retrofit service obtained once in the constructor and reused for every call.
     */
    private ApiService apiService;
    private UserDBService userDBService;

    public ProfileQueryRepository(RepositoryManager dataRepositoryManager) {
        super(dataRepositoryManager);
        this.apiService = dataRepositoryManager.obtainRetrofitService(ApiService.class);
        this.userDBService = dataRepositoryManager.obtainDBService(UserDBService.class);
    }

    /**
     * Posts to the profile endpoint with no form fields and returns a UserInfoJson on
     * subscription.
     */
    @Override
    public Observable<UserInfoJson> getUserProfile() {
        return apiService.getUserProfile();
    }
}

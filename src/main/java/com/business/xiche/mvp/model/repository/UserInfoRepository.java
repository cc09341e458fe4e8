/*
 * Supplies the shop-status model with the remote user profile and a local logout.
 */
package com.business.xiche.mvp.model.repository;

import com.selrovex.xiche.framework.mvp.BaseModel;
import com.selrovex.xiche.framework.repository.RepositoryManager;
import com.business.xiche.mvp.contract.ShopStatusContract.ShopStatusModel;
import com.business.xiche.mvp.model.api.service.ApiService;
import com.business.xiche.mvp.model.db.service.UserDBService;
import com.business.xiche.mvp.model.entity.UserInfoJson;

import io.reactivex.Observable;

/**
 * 获取用户信息
 */

public class UserInfoRepository extends BaseModel implements ShopStatusModel {
    /**
     * Retrofit service used by getUserProfile.
     */
    private ApiService apiService;
    /**
     * Local user store used by exitLogin, obtained once at construction.
     */
    private UserDBService userDBService;

    public UserInfoRepository(RepositoryManager dataRepositoryManager) {
        super(dataRepositoryManager);
        this.apiService = dataRepositoryManager.obtainRetrofitService(ApiService.class);
        this.userDBService = dataRepositoryManager.obtainDBService(UserDBService.class);
    }

    /**
     * Posts to the profile endpoint with no fields; the request starts on subscription.
     */
    @Override
    public Observable<UserInfoJson> getUserProfile() {

        return apiService.getUserProfile();
    }

    /**
     * Logout runs synchronously against the local database and returns the DB service's long, with
     * no server call.
     */
    @Override
    public long exitLogin() {
        //获取
        return userDBService.exitLogin();
    }
}

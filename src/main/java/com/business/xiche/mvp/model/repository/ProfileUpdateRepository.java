/*
 * Supplies the shop-info model: it sends a multipart profile update and reads the profile back
 * from the server.
 */
package com.business.xiche.mvp.model.repository;

import com.selrovex.xiche.framework.mvp.BaseModel;
import com.selrovex.xiche.framework.repository.RepositoryManager;
import com.business.xiche.mvp.contract.ShopInfoContract.ShopInfoModel;
import com.business.xiche.mvp.model.api.service.ApiService;
import com.business.xiche.mvp.model.db.service.UserDBService;
import com.business.xiche.mvp.model.entity.BaseJson;
import com.business.xiche.mvp.model.entity.UserInfoJson;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 获取用户信息
 */

public class ProfileUpdateRepository extends BaseModel implements ShopInfoModel {
    /**
     * Retrofit service obtained once in the constructor and used by both methods.
     */
    private ApiService apiService;
    private UserDBService userDBService;

    public ProfileUpdateRepository(RepositoryManager dataRepositoryManager) {
        super(dataRepositoryManager);
        this.apiService = dataRepositoryManager.obtainRetrofitService(ApiService.class);
        this.userDBService = dataRepositoryManager.obtainDBService(UserDBService.class);
    }

    /**
     * Text values travel in the part map, keyed by field name, and files as a list of parts. Both
     * go in a single multipart POST to the same path as the nickname form update.
     */
    @Override
    public Observable<BaseJson> updateProfile(Map<String, RequestBody> param, List<MultipartBody.Part> requestBodyList) {

        return apiService.updateProfile(param, requestBodyList);
    }

    /**
     * Reads the current profile with a body-less POST, so the shop info can be reloaded after an
     * update.
     */
    @Override
    public Observable<UserInfoJson> getUserProfile() {

        return apiService.getUserProfile();
    }
}

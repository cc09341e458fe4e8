/*
 * Backs the profile model with three remote calls: updating a profile field, uploading an avatar
 * file and reading the profile.
 */
package com.business.xiche.mvp.model.repository;

import com.selrovex.xiche.framework.mvp.BaseModel;
import com.selrovex.xiche.framework.repository.RepositoryManager;
import com.business.xiche.mvp.contract.ProfileContract.ProfileModel;
import com.business.xiche.mvp.model.api.service.ApiService;
import com.business.xiche.mvp.model.entity.BaseJson;
import com.business.xiche.mvp.model.entity.UserInfoJson;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

/**
 * 资料
 */

public class ProfileRepository extends BaseModel implements ProfileModel {

    /**
     * Retrofit service obtained once in the constructor and shared by all three methods.
     */
    private ApiService apiService;

    public ProfileRepository(RepositoryManager dataRepositoryManager) {
        super(dataRepositoryManager);
        this.apiService = dataRepositoryManager.obtainRetrofitService(ApiService.class);
    }

    /**
     * Sends the form fields nickname and values to the profile update endpoint.
     */
    @Override
    public Observable<BaseJson> updateNickname(String nickName, String values) {
        return apiService.updateNickname(nickName, values);
    }

    /**
     * The return type is a raw Observable; the service call it forwards is declared as
     * Observable<BaseJson>.
     */
    @Override
    public Observable uploadAvatar(MultipartBody.Part file) {
        return apiService.uploadAvatar(file);
    }

    /**
     * Fetches the profile with a body-less POST, typically to refresh after an update.
     */
    @Override
    public Observable<UserInfoJson> getUserProfile() {
        return apiService.getUserProfile();
    }
}

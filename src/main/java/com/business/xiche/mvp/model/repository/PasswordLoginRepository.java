/*
 * Implements username and password login. The remote sign-in returns an Observable, while storing
 * or clearing the logged-in user in the local database happens synchronously.
 */
package com.business.xiche.mvp.model.repository;

import com.selrovex.xiche.framework.mvp.BaseModel;
import com.selrovex.xiche.framework.repository.RepositoryManager;
import com.business.xiche.mvp.contract.PasswordLoginContract.PasswordLoginModel;
import com.business.xiche.mvp.model.api.service.ApiService;
import com.business.xiche.mvp.model.db.service.UserDBService;
import com.business.xiche.mvp.model.entity.UserLoginJson;

import io.reactivex.Observable;

/**
 * 账号密码登陆
 */

public class PasswordLoginRepository extends BaseModel implements PasswordLoginModel {
    /**
     * Retrofit service used by signin.
     */
    private ApiService apiService;
    /**
     * Local user store used by saveLoginUser and exitLogin, obtained once at construction.
     */
    private UserDBService userDBService;

    public PasswordLoginRepository(RepositoryManager dataRepositoryManager) {
        super(dataRepositoryManager);
        this.apiService = dataRepositoryManager.obtainRetrofitService(ApiService.class);
        this.userDBService = dataRepositoryManager.obtainDBService(UserDBService.class);
    }

    /**
     * Username, password and device go out as the fields username, password and device. Unlike
     * phone login, no type field is sent.
     */
    @Override
    public Observable<UserLoginJson> signin(String pUserName, String pPassword, String pDevice) {
        //获取
        return apiService.signin(pUserName, pPassword,pDevice);
    }

    /**
     * Returns the long reported by the DB service after saving or updating the login record.
     */
    @Override
    public long saveLoginUser(UserLoginJson pLoginJson) {
        return userDBService.saveOrUpdateUserLoginData(pLoginJson);
    }

    /**
     * Clears the local login through the DB service and returns its long result, without calling
     * the server.
     */
    @Override
    public long exitLogin() {
        //获取
        return userDBService.exitLogin();
    }
}

/*
 * Implements phone login: it requests an SMS code, signs in with phone, code and device, then
 * stores or clears the logged-in user locally. The network calls return Observables, while saving
 * and logging out run synchronously and return a long from the DB service.
 */
package com.business.xiche.mvp.model.repository;

import com.selrovex.xiche.framework.mvp.BaseModel;
import com.selrovex.xiche.framework.repository.RepositoryManager;
import com.business.xiche.mvp.contract.PhoneLoginContract.PhoneLoginModel;
import com.business.xiche.mvp.model.api.service.ApiService;
import com.business.xiche.mvp.model.db.service.UserDBService;
import com.business.xiche.mvp.model.entity.BaseJson;
import com.business.xiche.mvp.model.entity.UserLoginJson;

import io.reactivex.Observable;

/**
 * 登陆
 */

public class LoginRepository extends BaseModel implements PhoneLoginModel {

    /**
     * Retrofit service used by sendMobileCode and mobileSignin.
     */
    private ApiService apiService;
    /**
     * Local user store used by saveLoginUser and exitLogin, obtained once at construction.
     */
    private UserDBService userDBService;

    public LoginRepository(RepositoryManager dataRepositoryManager) {
        super(dataRepositoryManager);
        this.apiService = dataRepositoryManager.obtainRetrofitService(ApiService.class);
        this.userDBService = dataRepositoryManager.obtainDBService(UserDBService.class);
    }


    @Override
    public Observable<BaseJson> sendMobileCode(String pMobile) {
        return apiService.sendMobileCode(pMobile);
    }

    /**
     * The type form field is always sent as "1", so callers supply only phone, code and device.
     */
    @Override
    public Observable<UserLoginJson> mobileSignin(String pphone, String pcode, String pDevice) {
        //获取
        return apiService.mobileSignin(pphone, pcode,pDevice,"1");
    }

    /**
     * Returns the long that the DB service reports for the save-or-update of this login record.
     */
    @Override
    public long saveLoginUser(UserLoginJson pLoginJson) {
        return userDBService.saveOrUpdateUserLoginData(pLoginJson);
    }

    /**
     * Delegates logout to the local user store and returns its long result; no request is sent to
     * the server.
     */
    @Override
    public long exitLogin() {
        //获取
        return userDBService.exitLogin();
    }
}

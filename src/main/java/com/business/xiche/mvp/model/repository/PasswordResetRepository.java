/*
 * Supplies the reset-password model with two remote steps: requesting an SMS code, then resetting
 * the password with phone, code and new password.
 */
package com.business.xiche.mvp.model.repository;

import com.selrovex.xiche.framework.mvp.BaseModel;
import com.selrovex.xiche.framework.repository.RepositoryManager;
import com.business.xiche.mvp.contract.ResetPwdContract.ResetPwdModel;
import com.business.xiche.mvp.model.api.service.ApiService;
import com.business.xiche.mvp.model.db.service.UserDBService;
import com.business.xiche.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

/**
 * 密码重置
 */

public class PasswordResetRepository extends BaseModel implements ResetPwdModel {

    /**
     * Retrofit service obtained once in the constructor and used by both methods.
     */
    private ApiService apiService;

    private UserDBService userDBService;

    public PasswordResetRepository(RepositoryManager dataRepositoryManager) {
        super(dataRepositoryManager);
        this.apiService = dataRepositoryManager.obtainRetrofitService(ApiService.class);
        this.userDBService = dataRepositoryManager.obtainDBService(UserDBService.class);
    }

    /**
     * Uses the same code-sending endpoint as phone login.
     */
    @Override
    public Observable<BaseJson> sendMobileCode(String phone) {
        return apiService.sendMobileCode(phone);
    }


    /**
     * Mobile, code and password map by position to the fields mobile, code and password.
     */
    @Override
    public Observable<BaseJson> resetPassword(String pmobile, String pcode, String password) {
        return apiService.resetPassword(pmobile, pcode, password);
    }
}

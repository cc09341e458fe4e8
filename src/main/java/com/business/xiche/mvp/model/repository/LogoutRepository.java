/*
 * Implements the logout model by clearing the logged-in user from the local database.
 */
package com.business.xiche.mvp.model.repository;

import com.selrovex.xiche.framework.mvp.BaseModel;
import com.selrovex.xiche.framework.repository.RepositoryManager;
import com.business.xiche.mvp.contract.LogoutContract.LogoutModel;
import com.business.xiche.mvp.model.api.service.ApiService;
import com.business.xiche.mvp.model.db.service.UserDBService;

/**
 * 退出登陆
 */

public class LogoutRepository extends BaseModel implements LogoutModel {
    private ApiService apiService;
    /**
     * Local user store obtained once in the constructor from the repository manager.
     */
    private UserDBService userDBService;

    public LogoutRepository(RepositoryManager dataRepositoryManager) {
        super(dataRepositoryManager);
        this.apiService = dataRepositoryManager.obtainRetrofitService(ApiService.class);
        this.userDBService = dataRepositoryManager.obtainDBService(UserDBService.class);
    }

    /**
     * Logout is purely local and synchronous; the long returned comes straight from the DB
     * service.
     */
    @Override
    public long exitLogin() {
        //获取
        return userDBService.exitLogin();
    }
}

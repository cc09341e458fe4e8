/*
 * Provides the startup model with the logged-in user, read synchronously from the local user
 * database.
 */
package com.business.xiche.mvp.model.repository;

import com.selrovex.xiche.framework.mvp.BaseModel;
import com.selrovex.xiche.framework.repository.RepositoryManager;
import com.business.xiche.mvp.contract.LauncherContract.StartupModel;
import com.business.xiche.mvp.model.api.service.ApiService;
import com.business.xiche.mvp.model.db.service.UserDBService;
import com.business.xiche.mvp.model.entity.UserLoginJson;

/**
 * 获取当前登录用户
 */

public class LocalUserRepository extends BaseModel implements StartupModel {
    private ApiService apiService;

    public LocalUserRepository(RepositoryManager dataRepositoryManager) {
        super(dataRepositoryManager);
        this.apiService = dataRepositoryManager.obtainRetrofitService(ApiService.class);
    }

    /**
     * The DB service is looked up through the inherited repositoryManager on each call, and the
     * user is returned directly on the caller's thread.
     */
    @Override
    public UserLoginJson getCurrentUser() throws RuntimeException {
        //获取
        return repositoryManager.obtainDBService(UserDBService.class).getCurrLoginUser();
    }
}

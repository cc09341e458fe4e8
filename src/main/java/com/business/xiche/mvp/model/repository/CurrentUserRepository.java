/*
 * Provides the welcome model with the logged-in user, read from the local user database rather
 * than the network.
 */
package com.business.xiche.mvp.model.repository;

import com.selrovex.xiche.framework.mvp.BaseModel;
import com.selrovex.xiche.framework.repository.RepositoryManager;
import com.business.xiche.mvp.contract.WelcomeContract.WelcomeModel;
import com.business.xiche.mvp.model.api.service.ApiService;
import com.business.xiche.mvp.model.db.service.UserDBService;
import com.business.xiche.mvp.model.entity.UserLoginJson;

/**
 * 获取当前登录用户
 */

public class CurrentUserRepository extends BaseModel implements WelcomeModel {
    private ApiService apiService;

    public CurrentUserRepository(RepositoryManager dataRepositoryManager) {
        super(dataRepositoryManager);
        this.apiService = dataRepositoryManager.obtainRetrofitService(ApiService.class);
    }

    /**
     * Runs synchronously on the caller's thread, unlike the Observable-based repositories. The DB
     * service is looked up through the inherited repositoryManager on every call, not cached in a
     * field.
     */
    @Override
    public UserLoginJson getCurrentUser() throws RuntimeException {
        //获取
        return repositoryManager.obtainDBService(UserDBService.class).getCurrLoginUser();
    }
}

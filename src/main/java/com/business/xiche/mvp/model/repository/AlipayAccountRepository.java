/*
 * Supplies the add-account model by forwarding an Alipay account number and holder name to the
 * server and returning the pending result.
 */
package com.business.xiche.mvp.model.repository;

import com.selrovex.xiche.framework.mvp.BaseModel;
import com.selrovex.xiche.framework.repository.RepositoryManager;
import com.business.xiche.mvp.contract.AccountContract.AccountModel;
import com.business.xiche.mvp.model.api.service.ApiService;
import com.business.xiche.mvp.model.db.service.UserDBService;
import com.business.xiche.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

/**
 * 添加账户
 */

public class AlipayAccountRepository extends BaseModel implements AccountModel {
    /**
     * Retrofit service obtained once in the constructor and reused for every call.
     */
    private ApiService apiService;
    private UserDBService userDBService;

    public AlipayAccountRepository(RepositoryManager dataRepositoryManager) {
        super(dataRepositoryManager);
        this.apiService = dataRepositoryManager.obtainRetrofitService(ApiService.class);
        this.userDBService = dataRepositoryManager.obtainDBService(UserDBService.class);
    }

    /**
     * The account and name arguments are posted as the form fields account and name exactly as
     * given, and nothing is sent until the result is subscribed.
     */
    @Override
    public Observable<BaseJson> addAlipayAccount(String account, String name) {
        return apiService.addAlipayAccount(account, name);
    }
}

/*
 * Supplies the account-list model with the saved Alipay accounts, fetched from the server as a
 * ZhangHaoJson.
 */
package com.business.xiche.mvp.model.repository;

import com.selrovex.xiche.framework.mvp.BaseModel;
import com.selrovex.xiche.framework.repository.RepositoryManager;
import com.business.xiche.mvp.contract.AccountContract.AccountListModel;
import com.business.xiche.mvp.model.api.service.ApiService;
import com.business.xiche.mvp.model.db.service.UserDBService;
import com.business.xiche.mvp.model.entity.ZhangHaoJson;

import io.reactivex.Observable;

/**
 * 获取支付宝账户列表
 */

public class AlipayListRepository extends BaseModel implements AccountListModel {
    /**
     * Retrofit service obtained once in the constructor and reused for every call.
     */
    private ApiService apiService;
    private UserDBService userDBService;

    public AlipayListRepository(RepositoryManager dataRepositoryManager) {
        super(dataRepositoryManager);
        this.apiService = dataRepositoryManager.obtainRetrofitService(ApiService.class);
        this.userDBService = dataRepositoryManager.obtainDBService(UserDBService.class);
    }

    /**
     * Posts to the account-list endpoint with no form fields; the request starts on subscription.
     */
    @Override
    public Observable<ZhangHaoJson> getAccountList() {
        return apiService.getAlipayList();
    }
}

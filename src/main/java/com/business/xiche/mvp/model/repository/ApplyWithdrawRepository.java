/*
 * Backs the withdrawal model with two remote calls: listing saved Alipay accounts and submitting a
 * withdrawal request. Both forward directly to the Retrofit service.
 */
package com.business.xiche.mvp.model.repository;

import com.selrovex.xiche.framework.mvp.BaseModel;
import com.selrovex.xiche.framework.repository.RepositoryManager;
import com.business.xiche.mvp.contract.WithdrawContract.WithdrawModel;
import com.business.xiche.mvp.model.api.service.ApiService;
import com.business.xiche.mvp.model.db.service.UserDBService;
import com.business.xiche.mvp.model.entity.BaseJson;
import com.business.xiche.mvp.model.entity.ZhangHaoJson;

import io.reactivex.Observable;

public class ApplyWithdrawRepository extends BaseModel implements WithdrawModel {

    /**
     * Retrofit service obtained once in the constructor and shared by both methods.
     */
    private ApiService apiService;
    private UserDBService userDBService;

    public ApplyWithdrawRepository(RepositoryManager dataRepositoryManager) {
        super(dataRepositoryManager);
        this.apiService = dataRepositoryManager.obtainRetrofitService(ApiService.class);
        this.userDBService = dataRepositoryManager.obtainDBService(UserDBService.class);
    }

    /**
     * Arguments map by position to the form fields money, account, name and notes, so swapping
     * account and holder name here would send them under the wrong fields.
     */
    @Override
    public Observable<BaseJson> applyWithdraw(String money, String alipaccount, String alipname, String notes) {

        return apiService.applyWithdraw(money, alipaccount, alipname, notes);
    }

    /**
     * Uses the same endpoint as AlipayListRepository and returns its ZhangHaoJson unchanged.
     */
    @Override
    public Observable<ZhangHaoJson> getAlipayList() {
        //获取
        return apiService.getAlipayList();
    }

}

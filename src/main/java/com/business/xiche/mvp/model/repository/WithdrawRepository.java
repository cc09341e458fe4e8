/*
 * Supplies the withdrawal-history model by fetching withdrawal details from the server.
 */
package com.business.xiche.mvp.model.repository;

import com.selrovex.xiche.framework.mvp.BaseModel;
import com.selrovex.xiche.framework.repository.RepositoryManager;
import com.business.xiche.mvp.contract.WithdrawListContract.WithdrawListModel;
import com.business.xiche.mvp.model.api.service.ApiService;
import com.business.xiche.mvp.model.entity.TiXianMingXiJson;

import io.reactivex.Observable;

public class WithdrawRepository extends BaseModel implements WithdrawListModel {

    /**
     * Retrofit service obtained once in the constructor and reused for every call.
     */
    private ApiService apiService;

    public WithdrawRepository(RepositoryManager dataRepositoryManager) {
        super(dataRepositoryManager);
        this.apiService = dataRepositoryManager.obtainRetrofitService(ApiService.class);
    }

    /**
     * Issues the body-less withdrawal-detail request; the result arrives as a TiXianMingXiJson
     * when subscribed.
     */
    @Override
    public Observable<TiXianMingXiJson> getWithdrawList(int pPage, int pPrePage) {
        //获取
        return apiService.getWithdrawList();
    }
}

/*
 * Serves the main tab's model: confirming an order, loading sales totals and redeeming an e-card.
 * Each one is forwarded to the remote service as an Observable.
 */
package com.business.xiche.mvp.model.repository;

import com.selrovex.xiche.framework.mvp.BaseModel;
import com.selrovex.xiche.framework.repository.RepositoryManager;
import com.business.xiche.mvp.contract.TabMainContract.OrderConfirmModel;
import com.business.xiche.mvp.model.api.service.ApiService;
import com.business.xiche.mvp.model.db.service.UserDBService;
import com.business.xiche.mvp.model.entity.BaseJson;
import com.business.xiche.mvp.model.entity.SalesInfoJson;

import io.reactivex.Observable;

/**
 * 确认订单
 */

public class SalesRepository extends BaseModel implements OrderConfirmModel {
    /**
     * Retrofit service obtained once in the constructor and shared by all three methods.
     */
    private ApiService apiService;
    private UserDBService userDBService;

    public SalesRepository(RepositoryManager dataRepositoryManager) {
        super(dataRepositoryManager);
        this.apiService = dataRepositoryManager.obtainRetrofitService(ApiService.class);
        this.userDBService = dataRepositoryManager.obtainDBService(UserDBService.class);
    }

    /**
     * Sends the order identifier as the single form field order.
     */
    @Override
    public Observable<BaseJson> confirmOrder(String order) {
        return apiService.confirmOrder(order);
    }

    /**
     * Posts to the sales-money endpoint with no fields and returns a SalesInfoJson.
     */
    @Override
    public Observable<SalesInfoJson> getSalesMoney() {
        return apiService.getSalesMoney();
    }

    /**
     * The argument order is giftid, shopid, uid, which differs from checkGift in
     * ShopGiftRepository, where shopid comes first.
     */
    @Override
    public Observable<BaseJson> useGift(String giftid, String shopid, String uid) {
        return apiService.useGift(giftid,shopid,uid);
    }
}

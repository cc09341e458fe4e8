/*
 * Supplies the detail-list model with orders of one status, fetched page by page from the server.
 */
package com.business.xiche.mvp.model.repository;

import com.selrovex.xiche.framework.mvp.BaseModel;
import com.selrovex.xiche.framework.repository.RepositoryManager;
import com.business.xiche.mvp.contract.MingXiContract.OrderModel;
import com.business.xiche.mvp.model.api.service.ApiService;
import com.business.xiche.mvp.model.db.service.UserDBService;
import com.business.xiche.mvp.model.entity.OrderListJson;

import io.reactivex.Observable;

/**
 * 订单列表
 */
public class OrderListRepository extends BaseModel implements OrderModel {
    /**
     * Retrofit service obtained once in the constructor and reused for every call.
     */
    private ApiService apiService;
    private UserDBService userDBService;

    public OrderListRepository(RepositoryManager dataRepositoryManager) {
        super(dataRepositoryManager);
        this.apiService = dataRepositoryManager.obtainRetrofitService(ApiService.class);
        this.userDBService = dataRepositoryManager.obtainDBService(UserDBService.class);
    }

    /**
     * Sends page, per_page and status to the shared order-list endpoint, without any time range.
     */
    @Override
    public Observable<OrderListJson> getOrderListByStatus(int pPage, int pPrePage, String pStatus) {
        return apiService.getOrderListByStatus(pPage, pPrePage,pStatus);
    }

}

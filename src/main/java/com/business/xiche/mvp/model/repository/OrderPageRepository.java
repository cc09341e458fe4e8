/*
 * Supplies the order-list model with unfiltered pages of orders from the server.
 */
package com.business.xiche.mvp.model.repository;

import com.selrovex.xiche.framework.mvp.BaseModel;
import com.selrovex.xiche.framework.repository.RepositoryManager;
import com.business.xiche.mvp.contract.OrderListContract.OrderListModel;
import com.business.xiche.mvp.model.api.service.ApiService;
import com.business.xiche.mvp.model.db.service.UserDBService;
import com.business.xiche.mvp.model.entity.OrderListJson;

import io.reactivex.Observable;

/**
 * 订单列表
 */
public class OrderPageRepository extends BaseModel implements OrderListModel {
    /**
     * Retrofit service obtained once in the constructor and reused for every call.
     */
    private ApiService apiService;
    private UserDBService userDBService;

    public OrderPageRepository(RepositoryManager dataRepositoryManager) {
        super(dataRepositoryManager);
        this.apiService = dataRepositoryManager.obtainRetrofitService(ApiService.class);
        this.userDBService = dataRepositoryManager.obtainDBService(UserDBService.class);
    }

    /**
     * Sends only page and per_page to the shared order-list endpoint, so no status or time filter
     * applies.
     */
    @Override
    public Observable<OrderListJson> getOrderList(int pPage, int pPrePage) {
        return apiService.getOrderList(pPage, pPrePage);
    }

}

/*
 * Fetches a page of orders for the filter model, by status and, when both dates are present, by a
 * time range.
 */
package com.business.xiche.mvp.model.repository;

import android.text.TextUtils;

import com.selrovex.xiche.framework.mvp.BaseModel;
import com.selrovex.xiche.framework.repository.RepositoryManager;
import com.business.xiche.app.utils.DateUtils;
import com.business.xiche.mvp.contract.OrderFilterContract.OrderFilterModel;
import com.business.xiche.mvp.model.api.service.ApiService;
import com.business.xiche.mvp.model.db.service.UserDBService;
import com.business.xiche.mvp.model.entity.OrderListJson;

import io.reactivex.Observable;

/**
 * 数据概况
 */

public class OrderByTimeRepository extends BaseModel implements OrderFilterModel {
    private ApiService apiService;
    private UserDBService userDBService;

    public OrderByTimeRepository(RepositoryManager dataRepositoryManager) {
        super(dataRepositoryManager);
        this.apiService = dataRepositoryManager.obtainRetrofitService(ApiService.class);
        this.userDBService = dataRepositoryManager.obtainDBService(UserDBService.class);
    }

    /**
     * If either date is null or empty, the time filter is dropped and the status-only request is
     * used, so a half-filled range is never sent. For example, a start date with an empty end date
     * lists every order of that status.
     */
    @Override
    public Observable<OrderListJson> getOrderListByTime(int pPage, int pPrePage, String pStatus, String start_time, String end_time) {

        if (TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_time)) {
            return apiService.getOrderListByStatus(pPage, pPrePage, pStatus);
        } else {
            // Both dates are converted by DateUtils to FORMAT_SERVICE_TIME before sending.
            // Reassigning the parameters affects only this call.
            start_time = DateUtils.formatTime(start_time, DateUtils.FORMAT_SERVICE_TIME);
            end_time = DateUtils.formatTime(end_time, DateUtils.FORMAT_SERVICE_TIME);
            return apiService.getOrderListByTime(pPage, pPrePage, pStatus, start_time, end_time);
        }
    }

}

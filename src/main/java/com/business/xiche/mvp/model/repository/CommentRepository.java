/*
 * Supplies the comment model with paged review lists, filtered by product, shop and grade, fetched
 * from the server.
 */
package com.business.xiche.mvp.model.repository;

import com.selrovex.xiche.framework.mvp.BaseModel;
import com.selrovex.xiche.framework.repository.RepositoryManager;
import com.business.xiche.mvp.contract.CommentContract.CommentModel;
import com.business.xiche.mvp.model.api.service.ApiService;
import com.business.xiche.mvp.model.entity.CommentJson;

import io.reactivex.Observable;

/**
 * 订单评价
 */

public class CommentRepository extends BaseModel implements CommentModel {
    /**
     * Retrofit service obtained once in the constructor and reused for every call.
     */
    private ApiService apiService;

    public CommentRepository(RepositoryManager dataRepositoryManager) {
        super(dataRepositoryManager);
        this.apiService = dataRepositoryManager.obtainRetrofitService(ApiService.class);
    }

    /**
     * page and per_page go out as integers, and product, shop and grade as strings, each under its
     * own form field of the same name.
     */
    @Override
    public Observable<CommentJson> getComments(int page, int per_page, String product, String shop, String grade) {
        return apiService.getComments(page, per_page,product,shop,grade);
    }
}

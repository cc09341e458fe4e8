/*
 * Supplies the feedback model by posting a title and content to the server's feedback endpoint.
 */
package com.business.xiche.mvp.model.repository;

import com.selrovex.xiche.framework.mvp.BaseModel;
import com.selrovex.xiche.framework.repository.RepositoryManager;
import com.business.xiche.mvp.contract.FeedbackContract.FeedbackModel;
import com.business.xiche.mvp.model.api.service.ApiService;
import com.business.xiche.mvp.model.db.service.UserDBService;
import com.business.xiche.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

/**
 * 反馈
 */

public class FeedbackRepository extends BaseModel implements FeedbackModel {

    /**
     * Retrofit service obtained once in the constructor and reused for every call.
     */
    private ApiService apiService;
    private UserDBService userDBService;

    public FeedbackRepository(RepositoryManager dataRepositoryManager) {
        super(dataRepositoryManager);
        this.apiService = dataRepositoryManager.obtainRetrofitService(ApiService.class);
        this.userDBService = dataRepositoryManager.obtainDBService(UserDBService.class);
    }

    /**
     * Title and content are sent as the form fields title and content; the request starts on
     * subscription.
     */
    @Override
    public Observable<BaseJson> postFeedback(String title, String content) {
        return apiService.postFeedback(title, content);
    }
}

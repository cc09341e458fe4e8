/*
 * Contract for sending feedback: the model posts a title and content, and the view can close
 * itself afterwards.
 */
package com.business.xiche.mvp.contract;

import com.selrovex.xiche.framework.mvp.BaseView;
import com.business.xiche.mvp.model.entity.BaseJson;
import io.reactivex.Observable;

/**
 * 意见反馈
 */
public interface FeedbackContract {
    interface FeedbackModel {
        Observable<BaseJson> postFeedback(String title, String content);
    }

    interface FeedbackView extends BaseView {
        void finishActivity();
    }
}

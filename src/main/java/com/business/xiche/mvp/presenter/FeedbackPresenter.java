/*
 * Validates a feedback title and body, then posts them through the model once the user is logged
 * in. The checks run in order, title before content, and only the first empty field is reported.
 * Nothing is sent until both fields are present. The request runs inside execute behind the
 * requireLogin gate. On success the screen closes; a failed response keeps it open and shows the
 * error.
 */
package com.business.xiche.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.selrovex.xiche.framework.integration.AppManager;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.selrovex.xiche.framework.utils.ToastUtils;
import com.business.xiche.R;
import com.business.xiche.app.App;
import com.business.xiche.mvp.contract.FeedbackContract;
import com.business.xiche.mvp.model.entity.BaseJson;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.FeedbackModel, FeedbackContract.FeedbackView> {

    public FeedbackPresenter(FeedbackContract.FeedbackModel model, FeedbackContract.FeedbackView view, RxErrorHandler errorHandler, AppManager navigator, Application context) {
        super(model, view, errorHandler, navigator, context);
    }

    public void submit(final String title, final String content) {
        // TextUtils.isEmpty treats null and the empty string alike, but a title made only of
        // spaces passes this check.
        if (TextUtils.isEmpty(title)) {
            view.showMessage(context.getString(R.string.inputTitle));
        } else if (TextUtils.isEmpty(content)) {
            view.showMessage(context.getString(R.string.inputFankui));
        } else {
            execute(new Consumer<Integer>() {
                @Override
                public void accept(@NonNull Integer integer) throws Exception {
                    if (((App) context).requireLogin(view)) {
                        Observable<BaseJson> observable = model.postFeedback(title, content);
                        Consumer<Object> onResponse = new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object response) throws Exception {
                                // The generic consumer receives an Object, so the response is cast
                                // to BaseJson, the type that postFeedback returns.
                                BaseJson data = (BaseJson) response;
                                // The toast goes through the application context, not the view,
                                // and is shown before finishActivity.
                                if (data.isRequestSuccess()) {
                                    ToastUtils.show(context, context.getString(R.string.fanKuiFinsh));
                                    view.finishActivity();
                                } else {
                                    int code = data.getError_code();
                                    String msg = data.getError_desc();
                                    // The error shows as the numeric code and the description
                                    // joined by a comma. The screen stays open, so the same title
                                    // and content can be submitted again.
                                    view.showMessage(code + "," + msg);
                                }
                            }
                        };

                        // Always uses requestWithProgress here, unlike the list loads, which can choose
                        // subscribeQuietly.
                        requestWithProgress(observable, onResponse);
                    }
                }
            });
        }
    }
}

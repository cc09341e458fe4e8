/*
 * Pages the current user's reviews into a growing list and keeps an adapter over that list in step
 * with each batch. A plain load continues from the next page, while a refresh restarts at page 1
 * and replaces the list. The page counter, the hasMore flag and the reviews list are shared across
 * calls and change only when a response succeeds. The adapter is built once, around the reviews
 * list, on the first successful response, and is handed to the view. After that, each batch only
 * notifies it. onDestroy drops the adapter reference.
 */
package com.business.xiche.mvp.presenter;

import android.app.Application;

import com.selrovex.xiche.framework.integration.AppManager;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.app.App;
import com.business.xiche.mvp.contract.CommentContract;
import com.business.xiche.mvp.model.entity.CommentJson;
import com.business.xiche.mvp.ui.adapter.ShopPingLunAdapter;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CommentPresenter extends BasePresenter<CommentContract.CommentModel, CommentContract.CommentView> {
    /**
     * page is 1-based and names the next page to request. It advances by one on each success, so a
     * failed response leaves it unchanged and the next load asks for the same page again.
     */
    private int pageSize = 15;
    private int page = 1;
    /**
     * Copied from the server's paged.more after each success. Once it is 0, a non-refresh load
     * stops at showNoMore without making a request, but a refresh still goes through.
     */
    private int hasMore = 1;
    /**
     * Holds the list size just before a batch is appended and serves as the insertion position.
     * With 15 reviews shown and 15 more received, the adapter is told that 15 items were inserted
     * at position 15.
     */
    private int startIndex;

    private ShopPingLunAdapter adapter;

    private List<CommentJson.ReviewsBean> reviews = new ArrayList<>();

    public CommentPresenter(CommentContract.CommentModel model, CommentContract.CommentView view, RxErrorHandler errorHandler, AppManager navigator, Application context) {
        super(model, view, errorHandler, navigator, context);
    }

    public void load(final boolean showLoading, final boolean refresh) {
        if (hasMore == 0 && !refresh) {
            view.showNoMore();
        } else {
            execute(new Consumer<Integer>() {
                @Override
                public void accept(@NonNull Integer integer) throws Exception {
                    if (((App) context).requireLogin(view)) {
                        int userId = ((App) context).getCurrentUser().getUser().getId();
                        if (refresh) {
                            // The reset happens inside the callback, before the request is built,
                            // so a refresh always asks for page 1 even after later pages have
                            // loaded.
                            page = 1;
                        }
                        Observable<CommentJson> observable = model.getComments(page, pageSize, "", String.valueOf(userId), "");
                        Consumer<Object> onResponse = new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object response) throws Exception {
                                CommentJson json = (CommentJson) response;
                                com.orhanobut.logger.Logger.i("订单列表：" + json);
                                if (json.isRequestSuccess()) {
                                    hasMore = json.getPaged().getMore();
                                    page = page + 1;
                                    if (refresh) {
                                        reviews.clear();
                                    }
                                    startIndex = reviews.size();
                                    List<CommentJson.ReviewsBean> newReviews = json.getReviews();
                                    reviews.addAll(newReviews);
                                    // The reviews list passed here is only mutated in place
                                    // afterwards, so later batches just notify the adapter. A
                                    // first load without refresh then reports an insert at
                                    // position 0.
                                    if (adapter == null) {
                                        adapter = new ShopPingLunAdapter(reviews);
                                        view.setAdapter(adapter);
                                    }
                                    if (refresh) {
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        adapter.notifyItemRangeInserted(startIndex, newReviews.size());
                                    }
                                } else {
                                    int code = json.getError_code();
                                    String msg = json.getError_desc();
                                    view.showMessage(code + "," + msg);
                                }
                            }
                        };

                        if (showLoading) {
                            requestWithProgress(observable, onResponse);
                        } else {
                            subscribeQuietly(observable, onResponse);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
    }
}

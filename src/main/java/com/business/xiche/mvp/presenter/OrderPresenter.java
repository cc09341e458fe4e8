/*
 * Pages orders from the model into a shared list and keeps an adapter over that list in step with
 * each batch. load requests batches of ten, with the status argument fixed at "6". A refresh
 * restarts at page 1 and replaces the list; otherwise results are appended. page, hasMore and the
 * orders list persist across calls and change only on a successful response. onDestroy clears the
 * list and releases both the list and the adapter.
 */
package com.business.xiche.mvp.presenter;

import android.app.Application;

import com.selrovex.xiche.framework.integration.AppManager;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.app.App;
import com.business.xiche.mvp.contract.MingXiContract;
import com.business.xiche.mvp.model.entity.OrderListJson;
import com.business.xiche.mvp.ui.adapter.MingXiAdapter;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class OrderPresenter extends BasePresenter<MingXiContract.OrderModel, MingXiContract.OrderView> {
    private int pageSize = 10;
    private int page = 1;
    /**
     * Starts at 1 so the first load runs. After each success it takes paged.more, and once it is 0
     * only a refresh can fetch again.
     */
    private int hasMore = 1;
    private int startIndex;

    private MingXiAdapter adapter;

    private List<OrderListJson.OrdersBean> orders = new ArrayList<>();

    public OrderPresenter(MingXiContract.OrderModel model, MingXiContract.OrderView view, RxErrorHandler errorHandler, AppManager navigator, Application context) {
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
                        if (refresh) {
                            page = 1;
                        }
                        Observable<OrderListJson> observable = model.getOrderListByStatus(page, pageSize, "6");
                        Consumer<Object> onResponse = new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object response) throws Exception {
                                OrderListJson json = (OrderListJson) response;
                                com.orhanobut.logger.Logger.i("订单列表：" + json);
                                if (json.isRequestSuccess()) {
                                    // page advances only here. A refresh requests page 1 and a
                                    // success moves page to 2. A failed request leaves page
                                    // unchanged, so the next load asks for the same page.
                                    hasMore = json.getPaged().getMore();
                                    page = page + 1;
                                    if (refresh) {
                                        orders.clear();
                                    }
                                    // Taken before addAll. With 10 orders shown and 4 returned,
                                    // the adapter is notified of 4 items inserted at position 10.
                                    startIndex = orders.size();
                                    List<OrderListJson.OrdersBean> newOrders = json.getOrders();
                                    orders.addAll(newOrders);
                                    // The adapter is created around the orders list on the first
                                    // success only. Later loads mutate that same list in place and
                                    // just notify the adapter.
                                    if (adapter == null) {
                                        adapter = new MingXiAdapter(orders);
                                        view.setAdapter(adapter);
                                    }
                                    if (refresh) {
                                        // A refresh has already cleared and refilled the list, so
                                        // a full change notification is used instead of a range
                                        // insert.
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        adapter.notifyItemRangeInserted(startIndex, newOrders.size());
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
        orders.clear();
        adapter = null;
        orders = null;
    }
}

/*
 * Loads the user's orders page by page into one OrderListAdapter shown by the view. page, hasMore
 * and the cached orders list persist between loadOrders calls. A refresh asks for page 1 and
 * replaces the cache, while a plain call appends the next page unless the server said there are no
 * more. A refresh redraws the whole list; a plain load announces only the inserted rows.
 */
package com.business.xiche.mvp.presenter;

import android.app.Application;

import com.selrovex.xiche.framework.integration.AppManager;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.app.App;
import com.business.xiche.mvp.contract.OrderListContract;
import com.business.xiche.mvp.model.entity.OrderListJson;
import com.business.xiche.mvp.ui.adapter.OrderListAdapter;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 我的订单列表Presenter
 */
public class OrderListPresenter extends BasePresenter<OrderListContract.OrderListModel, OrderListContract.OrderListView> {
    private OrderListAdapter adapter;//数据适配器
    //分页的大小
    private int pageSize = 10;
    /**
     * Advanced only when a response succeeds, so a failed request retries the same page.
     */
    private int page = 1;
    /**
     * Set from paged.more on each success. 0 stops plain loads; the initial 1 lets the first call
     * through.
     */
    private int hasMore = 1;//是否有跟多数据

    //缓存的订单列表
    private List<OrderListJson.OrdersBean> orders = new ArrayList<>();
    private int previousSize;

    public OrderListPresenter(OrderListContract.OrderListModel model, OrderListContract.OrderListView rootView, RxErrorHandler handler, AppManager router, Application application) {
        super(model, rootView, handler, router, application);
    }

    public void loadOrders(boolean showProgress, boolean refresh) {
        // Only a refresh can load again once hasMore is 0.
        if (hasMore == 0 && !refresh) {
            view.showNoMore();
        } else {
            execute(new Consumer<Integer>() {
                @Override
                public void accept(@NonNull Integer integer) throws Exception {
                    if (((App) context).requireLogin(view)) {
                        if (refresh) {
                            // Reset before the request, so a refresh asks for page 1 and success
                            // moves page to 2.
                            page = 1;
                        }
                        Observable<OrderListJson> observable = model.getOrderList(page, pageSize);
                        Consumer<OrderListJson> responseConsumer = new Consumer<OrderListJson>() {
                            @Override
                            public void accept(@NonNull OrderListJson json) throws Exception {
                                Logger.i("订单列表：" + json);
                                if (json.isRequestSuccess()) {
                                    hasMore = json.getPaged().getMore();
                                    page = page + 1;
                                    if (refresh) {
                                        // Cleared only on a successful refresh, so a failed one
                                        // keeps the old rows.
                                        orders.clear();
                                    }
                                    previousSize = orders.size();
                                    // The local orders holds just the new page and shadows the
                                    // field, hence the qualified OrderListPresenter.this.orders.
                                    List<OrderListJson.OrdersBean> orders = json.getOrders();

                                    OrderListPresenter.this.orders.addAll(orders);
                                    if (adapter == null) {
                                        adapter = new OrderListAdapter(OrderListPresenter.this.orders);
                                        view.setAdapter(adapter);
                                    }
                                    adapter.setItems(OrderListPresenter.this.orders);
                                    if (refresh) {
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // For a plain load, previousSize is where the new rows
                                        // start and the local orders gives their count. With 10
                                        // cached and 10 received, positions 10 to 19 are reported
                                        // as inserted.
                                        adapter.notifyItemRangeInserted(previousSize, orders.size());
                                    }
                                } else {
                                    int error_code = json.getError_code();
                                    String error_desc = json.getError_desc();
                                    view.showMessage(error_code + "," + error_desc);
                                }
                            }
                        };
                        if (showProgress) {
                            requestWithProgress(observable, responseConsumer);
                        } else {
                            subscribeQuietly(observable, responseConsumer);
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
        // Because the list is nulled, the presenter must not load again after this.
        orders = null;
    }
}

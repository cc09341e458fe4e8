/*
 * Loads pages of status-6 orders between a start and an end date into one DataInfoAdapter shown by
 * the view. State is kept across loadOrders calls in page, hasMore and the cached orders list. A
 * refresh restarts at page 1, while a plain call fetches the next page unless the server last
 * reported no more. Each successful response advances the page, appends to the cache and pushes it
 * to the adapter; a failure only shows the error code and text.
 */
package com.business.xiche.mvp.presenter;

import android.app.Application;

import com.selrovex.xiche.framework.integration.AppManager;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.app.App;
import com.business.xiche.mvp.contract.OrderFilterContract;
import com.business.xiche.mvp.model.entity.OrderListJson;
import com.business.xiche.mvp.ui.adapter.DataInfoAdapter;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 按日期筛选的订单列表Presenter
 */
public class OrderFilterPresenter extends BasePresenter<OrderFilterContract.OrderFilterModel, OrderFilterContract.OrderFilterView> {
    private DataInfoAdapter adapter;//数据适配器
    //分页的大小
    private int pageSize = 10;
    /**
     * The next page to request. It starts at 1 and advances only after a successful response, so a
     * failed request asks for the same page again.
     */
    private int page = 1;
    /**
     * Copied from paged.more on each success. 0 blocks non-refresh loads, any other value allows
     * them, and the initial 1 lets the first call through.
     */
    private int hasMore = 1;//是否有跟多数据

    //缓存的订单列表
    private List<OrderListJson.OrdersBean> orders = new ArrayList<>();
    /**
     * Cache size before the new page is appended; 0 after a refresh has cleared it.
     */
    private int previousSize;

    /**
     * @param model     model
     * @param rootView  view
     * @param handler   rx异常处理
     * @param router    跳转activity
     * @param mAPP      application
     */
    public OrderFilterPresenter(OrderFilterContract.OrderFilterModel model, OrderFilterContract.OrderFilterView rootView, RxErrorHandler handler,
                                AppManager router, Application mAPP) {
        super(model, rootView, handler, router, mAPP);
    }

    public void loadOrders(boolean showProgress, boolean refresh, final String startDate, final String endDate) {
        // A refresh bypasses this guard, so it can start over even after the last page was
        // reached.
        if (hasMore == 0 && !refresh) {
            view.showNoMore();
        } else {
            execute(new Consumer<Integer>() {
                @Override
                public void accept(@NonNull Integer integer) throws Exception {
                    if (((App) context).requireLogin(view)) {
                        if (refresh) {
                            // Reset before the request is built. For example, after three loaded
                            // pages page is 4; a refresh sends 1, and success sets page to 2.
                            page = 1;
                        }
                        //只查询状态为 6 的订单
                        Observable<OrderListJson> observable = model.getOrderListByTime(page, pageSize, "6", startDate, endDate);
                        Consumer<OrderListJson> responseConsumer = new Consumer<OrderListJson>() {
                            @Override
                            public void accept(@NonNull OrderListJson json) throws Exception {
                                Logger.i("订单列表：" + json);
                                if (json.isRequestSuccess()) {
                                    hasMore = json.getPaged().getMore();
                                    page = page + 1;
                                    if (refresh) {
                                        // The cache is cleared only once the refresh has
                                        // succeeded, so a failed refresh leaves the cached list as
                                        // it was.
                                        orders.clear();
                                    }
                                    previousSize = orders.size();
                                    List<OrderListJson.OrdersBean> orders = json.getOrders();

                                    OrderFilterPresenter.this.orders.addAll(orders);
                                    // The adapter is created once over the cached list and handed
                                    // to the view. Later pages reuse it through setItems.
                                    if (adapter == null) {
                                        adapter = new DataInfoAdapter(OrderFilterPresenter.this.orders);
                                        view.showAdapter(adapter);
                                    }
                                    adapter.setItems(OrderFilterPresenter.this.orders);
                                    if (refresh) {
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    int error_code = json.getError_code();
                                    String error_desc = json.getError_desc();
                                    view.showMessage(error_code + "," + error_desc);
                                }
                            }
                        };
                        // showProgress only chooses between requestWithProgress and
                        // subscribeQuietly; the response handling is the same either way.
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
        // With the list cleared and then nulled, loadOrders must not be called after this.
        orders.clear();
        adapter = null;
        orders = null;
    }
}

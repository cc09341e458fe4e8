/*
 * Contract for the unfiltered paged order list: the model fetches one page of a given size, and
 * the view gets an adapter and a no-more-pages signal.
 */
package com.business.xiche.mvp.contract;

import com.selrovex.xiche.framework.mvp.BaseView;
import com.business.xiche.mvp.model.entity.OrderListJson;
import com.business.xiche.mvp.ui.adapter.OrderListAdapter;
import io.reactivex.Observable;

/**
 * 订单列表
 */
public interface OrderListContract {
    interface OrderListModel {
        Observable<OrderListJson> getOrderList(int page, int per_page);
    }

    interface OrderListView extends BaseView {
        void setAdapter(OrderListAdapter adapter);
        void showNoMore();
    }
}

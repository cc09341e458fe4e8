/*
 * Contract for a paged order list filtered by a status string: the model fetches one page, and the
 * view gets an adapter and a no-more-pages signal.
 */
package com.business.xiche.mvp.contract;

import com.selrovex.xiche.framework.mvp.BaseView;
import com.business.xiche.mvp.model.entity.OrderListJson;
import com.business.xiche.mvp.ui.adapter.MingXiAdapter;
import io.reactivex.Observable;

/**
 * 收入明细
 */
public interface MingXiContract {
    interface OrderModel {
        Observable<OrderListJson> getOrderListByStatus(int page, int per_page, String status);
    }

    interface OrderView extends BaseView {
        void setAdapter(MingXiAdapter adapter);
        void showNoMore();
    }
}

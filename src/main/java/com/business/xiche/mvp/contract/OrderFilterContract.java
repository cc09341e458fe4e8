/*
 * Contract for a paged order list filtered by status and by a start and end time, both passed as
 * strings; the view receives an adapter and a no-more-pages signal.
 */
package com.business.xiche.mvp.contract;

import com.selrovex.xiche.framework.mvp.BaseView;
import com.business.xiche.mvp.model.entity.OrderListJson;
import com.business.xiche.mvp.ui.adapter.DataInfoAdapter;
import io.reactivex.Observable;

/**
 * 数据概况: 按时间段筛选订单
 */
public interface OrderFilterContract {
    interface OrderFilterModel {
        Observable<OrderListJson> getOrderListByTime(int page, int per_page, String status, String start_time, String end_time);
    }

    interface OrderFilterView extends BaseView {
        void showAdapter(DataInfoAdapter adapter);
        void showNoMore();
    }
}

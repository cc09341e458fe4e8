/*
 * Contract for the home tab: the model confirms an order by an order string, loads sales totals
 * and uses a gift for a shop and user; the view shows only the amount part of the sales response.
 */
package com.business.xiche.mvp.contract;

import com.selrovex.xiche.framework.mvp.BaseView;
import com.business.xiche.mvp.model.entity.BaseJson;
import com.business.xiche.mvp.model.entity.SalesInfoJson;
import io.reactivex.Observable;

/**
 * 首页: 核销订单、礼包与销售额
 */
public interface TabMainContract {
    interface OrderConfirmModel {
        Observable<BaseJson> confirmOrder(String order);
        Observable<SalesInfoJson> getSalesMoney();
        Observable<BaseJson> useGift(String giftid, String shopid, String uid);
    }

    interface OrderConfirmView extends BaseView {
        void showSalesInfo(SalesInfoJson.AmountBean amount);
    }
}

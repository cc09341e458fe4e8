/*
 * Contract for the paged withdrawal history: the model fetches one page of a given size, and the
 * view gets an adapter and a no-more-pages signal.
 */
package com.business.xiche.mvp.contract;

import com.selrovex.xiche.framework.mvp.BaseView;
import com.business.xiche.mvp.model.entity.TiXianMingXiJson;
import com.business.xiche.mvp.ui.adapter.TiXianMingXiAdapter;
import io.reactivex.Observable;

/**
 * 提现记录
 */
public interface WithdrawListContract {
    interface WithdrawListModel {
        Observable<TiXianMingXiJson> getWithdrawList(int page, int per_page);
    }

    interface WithdrawListView extends BaseView {
        void setAdapter(TiXianMingXiAdapter adapter);
        void showNoMore();
    }
}

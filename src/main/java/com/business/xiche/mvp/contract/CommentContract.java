/*
 * Contract for a paged comment list: the model fetches one page filtered by product, shop and
 * grade, and the view receives an adapter and a no-more-pages signal.
 */
package com.business.xiche.mvp.contract;

import com.selrovex.xiche.framework.mvp.BaseView;
import com.business.xiche.mvp.model.entity.CommentJson;
import com.business.xiche.mvp.ui.adapter.ShopPingLunAdapter;
import io.reactivex.Observable;

/**
 * 评价列表
 */
public interface CommentContract {
    interface CommentModel {
        Observable<CommentJson> getComments(int page, int per_page, String product, String shop, String grade);
    }

    interface CommentView extends BaseView {
        void setAdapter(ShopPingLunAdapter adapter);
        void showNoMore();
    }
}

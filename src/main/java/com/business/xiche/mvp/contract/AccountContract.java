/*
 * Declares the model and view sides for saving an Alipay account and for listing saved ones, as
 * separate model and view pairs. SaveAccountPresenter drives AccountModel and AccountView, and it
 * closes the view after a successful save.
 */
package com.business.xiche.mvp.contract;

import com.selrovex.xiche.framework.mvp.BaseView;
import com.business.xiche.mvp.model.entity.BaseJson;
import com.business.xiche.mvp.model.entity.ZhangHaoJson;
import io.reactivex.Observable;
import java.util.List;

/**
 * 支付宝账号: 保存 (SaveAccountPresenter / SaveZhangHaoFragment) 与列表 (AccountPresenter / ZhangHaoListFragment)
 */
public interface AccountContract {
    interface AccountModel {
        Observable<BaseJson> addAlipayAccount(String account, String name);
    }

    interface AccountListModel {
        Observable<ZhangHaoJson> getAccountList();
    }

    interface AccountView extends BaseView {
        void finishActivity();
    }

    interface AccountListView extends BaseView {
        void showAccounts(List<ZhangHaoJson.DataBean> accounts);
    }
}

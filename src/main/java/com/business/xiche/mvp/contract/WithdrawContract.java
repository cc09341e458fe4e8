/*
 * Contract for withdrawals: the model applies with amount, account, name and notes, all as
 * strings, and loads Alipay accounts; the view lists those accounts and reacts to a successful
 * withdrawal.
 */
package com.business.xiche.mvp.contract;

import com.selrovex.xiche.framework.mvp.BaseView;
import com.business.xiche.mvp.model.entity.BaseJson;
import com.business.xiche.mvp.model.entity.ZhangHaoJson;
import io.reactivex.Observable;
import java.util.List;

/**
 * 提现
 */
public interface WithdrawContract {
    interface WithdrawModel {
        Observable<BaseJson> applyWithdraw(String money, String account, String name, String notes);
        Observable<ZhangHaoJson> getAlipayList();
    }

    interface WithdrawView extends BaseView {
        void showAccounts(List<ZhangHaoJson.DataBean> accounts);
        void onWithdrawSuccess();
    }
}

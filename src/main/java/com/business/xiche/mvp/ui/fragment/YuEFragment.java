/*
 * Displays an account balance and opens one of two activities from its rows. lazyLoad reads the
 * cached user record from preferences and shows its money field. After that, onTiXianEvent changes
 * the shown amount by subtracting each delivered withdrawal from the text already on screen,
 * without reloading the record.
 */
package com.business.xiche.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrovex.xiche.framework.base.fragment.BaseFragment;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.selrovex.xiche.framework.utils.PreferenceUtils;
import com.business.xiche.R;
import com.business.xiche.app.event.WithdrawEvent;
import com.business.xiche.app.utils.JsonUtils;
import com.business.xiche.app.utils.MoneyFormat;
import com.business.xiche.mvp.model.entity.UserInfoJson;
import com.business.xiche.mvp.ui.activity.MingXiActivity;
import com.business.xiche.mvp.ui.activity.TiXianActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YuEFragment extends BaseFragment {

    @BindView(R.id.llTiXian)
    LinearLayout llTiXian;
    @BindView(R.id.llMingXi)
    LinearLayout llMingXi;
    @BindView(R.id.tvAccount)
    TextView tvAccount;

    public static YuEFragment newInstance() {
        YuEFragment fragment = new YuEFragment();
        return fragment;
    }

    @Override
    public void initView(View root, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yu_e;
    }

    @Override
    public void lazyLoad() {
        String userInfo = PreferenceUtils.getString(component, "SP_user_info");
        // With no cached record, the label keeps its layout text.
        if (!TextUtils.isEmpty(userInfo)) {
            UserInfoJson userInfoJson = JsonUtils.fromJson(userInfo, UserInfoJson.class);
            UserInfoJson.UserBean user = userInfoJson.getUser();
            String money = user.getMoney();
            tvAccount.setText(money);
        }
    }


    /**
     * 收到提现事件，从余额中减去提现金额
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTiXianEvent(WithdrawEvent event) {
        if (event != null) {
            // tvAccount is null once the bindings are cleared, so an event arriving then is
            // skipped.
            if (tvAccount != null) {
                float amount = event.getAmount();
                String account = tvAccount.getText().toString().trim();
                // The balance is parsed back from the label, so the label must hold a plain
                // number, either the money string or an earlier MoneyFormat result.
                float oldAccount = Float.parseFloat(account);
                // For example, a shown "100.00" and an amount of 30 display the result of
                // MoneyFormat.format(70.0f).
                tvAccount.setText(MoneyFormat.format(oldAccount - amount));
            }
        }
    }

    @OnClick({R.id.llTiXian, R.id.llMingXi})
    public void onViewClicked(View view) {
        // llTiXian opens TiXianActivity and llMingXi opens MingXiActivity, both started from host.
        switch (view.getId()) {
            case R.id.llTiXian:
                TiXianActivity.start(host);
                break;
            case R.id.llMingXi:
                MingXiActivity.start(host);
                break;
        }
    }

    /**
     * This fragment has no presenter; createPresenter returns null.
     */
    public BasePresenter createPresenter() {
        return null;
    }
}

/*
 * Runs the withdrawal screen: it shows a cached balance and the current Alipay account, and sends
 * withdrawal requests to WithdrawPresenter. lazyLoad asks the presenter for accounts, which come
 * back through showAccounts and set selectedAccount; onViewClicked reads that field to choose
 * between opening an account screen and submitting. WithdrawEvent and AccountSavedEvent from the
 * event bus trigger a reload, and onWithdrawSuccess closes the host activity.
 */
package com.business.xiche.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrovex.xiche.framework.base.fragment.BaseFragment;
import com.selrovex.xiche.framework.utils.PreferenceUtils;
import com.business.xiche.R;
import com.business.xiche.app.event.WithdrawEvent;
import com.business.xiche.app.event.AccountSavedEvent;
import com.business.xiche.app.utils.JsonUtils;
import com.business.xiche.mvp.contract.WithdrawContract.WithdrawView;
import com.business.xiche.mvp.model.repository.ApplyWithdrawRepository;
import com.business.xiche.mvp.presenter.WithdrawPresenter;
import com.business.xiche.mvp.model.entity.UserInfoJson;
import com.business.xiche.mvp.model.entity.ZhangHaoJson;
import com.business.xiche.mvp.ui.activity.SaveZhangHaoActivity;
import com.business.xiche.mvp.ui.activity.ZhangHaoListActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现
 */
public class TiXianFragment extends BaseFragment<WithdrawPresenter> implements WithdrawView {


    @BindView(R.id.tvCurrAccount)
    TextView tvCurrAccount;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvUpdate)
    TextView tvUpdate;
    @BindView(R.id.etJinE)
    EditText etJinE;
    @BindView(R.id.btnTiXian)
    Button btnTiXian;

    public static TiXianFragment newInstance() {
        return new TiXianFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ti_tian;
    }

    @Override
    public void initView(View rootView, ViewGroup viewContentContainer, Bundle savedInstanceState) {

    }

    @Override
    public void lazyLoad() {
        // Accounts are requested first; the balance below comes from local preferences, not from
        // this request.
        presenter.loadAccountInfo(true);

        String sp_userinfo = PreferenceUtils.getString(component,"SP_user_info");
        // A missing or empty cached profile leaves tvAccount untouched.
        if(!TextUtils.isEmpty(sp_userinfo)){
            // The cached JSON is parsed into UserInfoJson and only its user's money string is
            // shown, as stored.
            UserInfoJson userInfoJson = JsonUtils.fromJson(sp_userinfo,UserInfoJson.class);
            String money =  userInfoJson.getUser().getMoney();
            tvAccount.setText(money);
        }
    }

    //成功获取到支付宝账号
    @Override
    public void showAccounts(List<ZhangHaoJson.DataBean> dataBeans) {

        // A null or empty list clears selectedAccount and turns tvUpdate into an add button.
        // Otherwise the first entry becomes the selected account.
        if (dataBeans == null || dataBeans.size() <= 0) {
            selectedAccount = null;
            tvCurrAccount.setText("");
            tvUpdate.setText(getString(R.string.add));
            showMessage("您当前还没有添加支付宝账号，请前往添加");
        } else {
            tvUpdate.setText(getString(R.string.Update));
            selectedAccount = dataBeans.get(0);
            tvCurrAccount.setText(selectedAccount.getAlipay());
        }
    }

    /**
     * Null means no account is known; showAccounts is the only method that sets it, and
     * onViewClicked reads it.
     */
    private ZhangHaoJson.DataBean selectedAccount;

    @Override
    public void onWithdrawSuccess() {
        // Closes the host activity once the presenter reports a submitted withdrawal.
        finishActivity();
    }

    /**
     * WithdrawEvent and AccountSavedEvent both reload the account list, passing false where the first load passes
     * true. presenter is checked because an event can arrive before it exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTiXianEvent(WithdrawEvent tixianEvent) {
        if (presenter != null) {
            presenter.loadAccountInfo(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfoEvent(AccountSavedEvent event) {
        if (presenter != null) {
            presenter.loadAccountInfo(false);
        }
    }

    @Override
    public WithdrawPresenter createPresenter() {
        // Repository and presenter share the app component's managers; errorHandler and component
        // come from the base fragment.
        ApplyWithdrawRepository repository = new ApplyWithdrawRepository(component.getAppComponent().repositoryManager());
        return new WithdrawPresenter(repository
                , this, errorHandler, component.getAppComponent().appManager(), component);
    }

    @OnClick({R.id.btnTiXian, R.id.tvAdd,R.id.tvUpdate})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tvAdd:
            // With an account, tvAdd opens the account list; without one it opens the save screen
            // with a null bean.
            if(selectedAccount != null){
                ZhangHaoListActivity.start(host);
            }else{
                SaveZhangHaoActivity.startWithBean(host, null);
            }
                break;

            case R.id.tvUpdate:
                ZhangHaoListActivity.start(host);
                break;

            case R.id.btnTiXian:

                // Without an account no request is sent; the user is told and taken to the save
                // screen instead.
                if(selectedAccount == null){
                    showMessage("您当前还没有添加支付宝账号，请前往添加");
                    SaveZhangHaoActivity.startWithBean(host, null);
                    return;
                }

                // The amount is the trimmed field text, e.g. " 100 " is sent as "100"; the name
                // and account come from selectedAccount.
                String price = etJinE.getText().toString().trim();
                String name = selectedAccount.getName();
                String account = selectedAccount.getAlipay();

                // The fixed remark and the final true are passed the same on every withdrawal.
                presenter.submitWithdraw(price, account, name, "提现", true);

                break;
        }
    }
}

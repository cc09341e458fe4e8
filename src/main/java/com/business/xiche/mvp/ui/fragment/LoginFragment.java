/*
 * Signs a shop user in with a phone number and password, and routes the result to the screen
 * matching their shop state. Clicks go through an agreement check and then to the
 * PasswordLoginPresenter built by buildPresenter, which reports back through onLoginSuccess. A
 * RegisteredEvent from the event bus triggers the same login call with the new account's
 * credentials. lazyLoad asks the presenter to log out.
 */
package com.business.xiche.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrovex.xiche.framework.base.fragment.BaseFragment;
import com.selrovex.xiche.framework.utils.PhoneUtils;
import com.business.xiche.R;
import com.business.xiche.app.event.RegisteredEvent;
import com.business.xiche.mvp.contract.PasswordLoginContract;
import com.business.xiche.mvp.model.repository.PasswordLoginRepository;
import com.business.xiche.mvp.model.entity.UserLoginJson;
import com.business.xiche.mvp.presenter.PasswordLoginPresenter;
import com.business.xiche.mvp.ui.activity.LoginDXActivity;
import com.business.xiche.mvp.ui.activity.MainActivity;
import com.business.xiche.mvp.ui.activity.ShenHeActivity;
import com.business.xiche.mvp.ui.activity.UploadShopInfoActivity;
import com.business.xiche.mvp.ui.webview.WebViewActivityFix;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：登录
 */
public class LoginFragment extends BaseFragment implements PasswordLoginContract.PasswordLoginView {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPWD)
    EditText etPWD;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tvRegiest)
    TextView tvRegiest;
    @BindView(R.id.tvDuanXinDengLv)
    TextView tvDuanXinDengLv;
    @BindView(R.id.cbAcceptTiaoKuan)
    CheckBox cbAcceptTiaoKuan;
    @BindView(R.id.tvTiaoKuan)
    TextView tvTiaoKuan;

    /**
     * Starts true and then follows the checkbox; only the login button checks it.
     */
    private boolean isAgreed = true;  // 是否同意协议

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // Not null-checked, unlike the SMS login screen, so the layout must contain this checkbox;
        // the binding already throws otherwise.
        cbAcceptTiaoKuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgreed = isChecked;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public Object createPresenter() {
        return buildPresenter();
    }

    @Override
    public void lazyLoad() {
        ((PasswordLoginPresenter) presenter).logout();
    }

    @Override
    public void onLoginSuccess(UserLoginJson userLoginJson) {
        UserLoginJson.UserBean user = userLoginJson.getUser();
        // An empty address takes priority over is_shop: an empty address with is_shop 1 opens
        // shop-info upload, not the main screen.
        if (TextUtils.isEmpty(user.getAddress())) {
            UploadShopInfoActivity.start(host);
        } else {
            int shopStatus = user.getIs_shop();
            if (shopStatus == 0) {
                ShenHeActivity.start(host);
            } else if (1 == shopStatus) {
                MainActivity.start(host);
            } else if (2 == shopStatus) {
                // is_shop 2 marks a customer account; the message says it cannot sign in here, and
                // the screen stays open for another attempt.
                showMessage("客户端账号无法登陆商家端");
                return;
            }
        }
        // Runs in every branch but is_shop 2, which keeps the login window open.
        finishActivity(); // finish当前登录窗口
    }

    /**
     * Delivered on the main thread. Phone and password go to login, and the agreement check is
     * skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegiestedEvent(RegisteredEvent event) {
        String phone = event.getPhone();
        String password = event.getPassword();
        ((PasswordLoginPresenter) presenter).login(phone, password);
    }

    @OnClick({R.id.btnLogin, R.id.tvRegiest, R.id.tvDuanXinDengLv, R.id.tvTiaoKuan, R.id.llKeFu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                // An unchecked box shows the agreement message and sends nothing.
                if (!isAgreed) {
                    showMessage(getString(R.string.tongYiFuWuXieYi));
                    break;
                }
                // Both values are trimmed, so a password with leading or trailing spaces is sent
                // without them.
                String phone = etPhone.getText().toString().trim();
                String password = etPWD.getText().toString().trim();
                ((PasswordLoginPresenter) presenter).login(phone, password);
                break;
            case R.id.tvDuanXinDengLv:
                // Switches to SMS-code login and finishes this screen, so the two login screens
                // replace each other.
                LoginDXActivity.start(host);
                finishActivity();
                break;
            case R.id.tvTiaoKuan:
                // Opens the terms page in a web view titled with the service-terms label.
                WebViewActivityFix.start(host,
                        "http://carwash.example/protocol/protocol.html", "服务条款");
                break;
            case R.id.llKeFu:
                // Dials the customer-service number through PhoneUtils.
                PhoneUtils.call(host, "4001234567");
                break;
        }
    }

    /**
     * Unlike LoginDXFragment, this dereferences component without a null check, so component must
     * be set before createPresenter is called.
     */
    public PasswordLoginPresenter buildPresenter() {
        PasswordLoginRepository loginRepository =
                new PasswordLoginRepository(component.getAppComponent().repositoryManager());
        return new PasswordLoginPresenter(loginRepository, this,
                errorHandler, component.getAppComponent().appManager(), component);
    }
}

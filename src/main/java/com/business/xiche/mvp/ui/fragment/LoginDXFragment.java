/*
 * Signs a shop user in with a phone number and SMS code, and routes the signed-in user to the
 * screen matching their shop state. Button clicks are checked against the agreement checkbox
 * state, then passed to the PhoneLoginPresenter built by buildPresenter, which reports back
 * through onLoginSuccess. A countdown, started when a code is requested, keeps the code button
 * disabled and labelled with the remaining seconds. Its last value is kept in countdownSeconds so
 * that onResume can start it again. lazyLoad asks the presenter to log out and resets a stored
 * review flag.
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
import com.selrovex.xiche.framework.utils.RxUtils;
import com.selrovex.xiche.framework.utils.PreferenceUtils;
import com.business.xiche.R;
import com.business.xiche.mvp.contract.PhoneLoginContract;
import com.business.xiche.mvp.model.repository.LoginRepository;
import com.business.xiche.mvp.model.entity.UserLoginJson;
import com.business.xiche.mvp.presenter.PhoneLoginPresenter;
import com.business.xiche.mvp.ui.activity.LoginActivity;
import com.business.xiche.mvp.ui.activity.MainActivity;
import com.business.xiche.mvp.ui.activity.ShenHeActivity;
import com.business.xiche.mvp.ui.activity.UploadShopInfoActivity;
import com.business.xiche.mvp.ui.webview.WebViewActivityFix;
import com.orhanobut.logger.Logger;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class LoginDXFragment extends BaseFragment implements PhoneLoginContract.PhoneLoginView {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etVerfyCode)
    EditText etVerfyCode;
    @BindView(R.id.btnGetVerfyCode)
    Button btnGetVerfyCode;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tvRegiest)
    TextView tvRegiest;
    @BindView(R.id.tvMiMaDenglv)
    TextView tvMiMaDenglv;
    @BindView(R.id.cbAcceptTiaoKuan)
    CheckBox cbAcceptTiaoKuan;
    @BindView(R.id.tvTiaoKuan)
    TextView tvTiaoKuan;

    /**
     * Updated by each countdown emission; it is zero until the first code request, and onResume
     * restarts the countdown only when it is above zero.
     */
    private int countdownSeconds; // 倒计时秒数
    /**
     * Starts true and then mirrors the checkbox; both the code request and the login refuse to
     * proceed while it is false.
     */
    private boolean isAgreed = true;  // 是否同意协议

    public static LoginDXFragment newInstance() {
        return new LoginDXFragment();
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // With no checkbox, no listener is set and agreement stays at its default of true.
        if (cbAcceptTiaoKuan != null) {
            cbAcceptTiaoKuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    isAgreed = isChecked;
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_dx;
    }

    @Override
    public Object createPresenter() {
        return buildPresenter();
    }

    @Override
    public void lazyLoad() {
        ((PhoneLoginPresenter) presenter).logout();
        // The stored flag is written as 0 only when a component exists to write it through.
        if (component != null)
            PreferenceUtils.putInt(component, "SP_account_shen_he", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes from the last emitted value, so leaving at 42 restarts a 42-second countdown;
        // time spent away is not subtracted.
        if (countdownSeconds > 0)
            startCountdown(countdownSeconds);
    }

    @Override
    public void onLoginSuccess(UserLoginJson userLoginJson) {
        UserLoginJson.UserBean user = userLoginJson.getUser();
        // An empty address sends the user to shop-info upload whatever is_shop holds; otherwise
        // is_shop 0 opens the review screen, 1 the main screen, and 2 is refused.
        if (TextUtils.isEmpty(user.getAddress())) {
            UploadShopInfoActivity.start(host);
        } else {
            int shopStatus = user.getIs_shop();
            if (shopStatus == 0) {
                ShenHeActivity.start(host);
            } else if (1 == shopStatus) {
                MainActivity.start(host);
            } else if (2 == shopStatus) {
                showMessage("客户端账号无法登陆商家端");
                return;
            }
        }
        // Runs in every branch but is_shop 2, which keeps the login window open.
        finishActivity(); // finish当前登录窗口
    }

    @OnClick({R.id.btnGetVerfyCode, R.id.btnLogin, R.id.tvRegiest, R.id.tvMiMaDenglv, R.id.tvTiaoKuan, R.id.llKeFu})
    public void onViewClicked(View view) {
        String phone;
        switch (view.getId()) {
            case R.id.btnGetVerfyCode:
                // Agreement is checked before the phone number, so with the box unchecked the
                // agreement message shows even for an empty number.
                if (!isAgreed) {
                    showMessage(getString(R.string.tongYiFuWuXieYi));
                    break;
                }
                phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showMessage(getString(R.string.inputPhone));
                    break;
                }
                // The countdown starts before the request is sent, so the button is disabled at
                // once, whatever the request's outcome.
                startCountdown(60);
                ((PhoneLoginPresenter) presenter).sendCode(phone);
                break;
            case R.id.btnLogin:
                if (!isAgreed) {
                    showMessage(getString(R.string.tongYiFuWuXieYi));
                    break;
                }
                // Unlike the code request, no emptiness check runs here; both trimmed strings are
                // passed on as they are.
                phone = etPhone.getText().toString().trim();
                String code = etVerfyCode.getText().toString().trim();
                ((PhoneLoginPresenter) presenter).login(phone, code);
                break;
            case R.id.tvMiMaDenglv:
                // Switches to password login and closes this screen, replacing it rather than
                // stacking on it.
                LoginActivity.start(host);
                finishActivity();
                break;
            case R.id.tvTiaoKuan:
                // Opens the service terms page in the app's web view under a fixed title.
                WebViewActivityFix.start(host,
                        "http://carwash.example/protocol/protocol.html", "服务条款");
                break;
            case R.id.llKeFu:
                PhoneUtils.call(host, "4001234567");
                break;
        }
    }

    public PhoneLoginPresenter buildPresenter() {
        // Returns null when component is not yet available.
        if (component != null) {
            LoginRepository loginRepository =
                    new LoginRepository(component.getAppComponent().repositoryManager());
            return new PhoneLoginPresenter(loginRepository, this,
                    errorHandler, component.getAppComponent().appManager(), component);
        }
        return null;
    }

    private void startCountdown(int seconds) {
        RxUtils.countdown(seconds)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        Logger.d("开始倒计时");
                        if (btnGetVerfyCode != null)
                            btnGetVerfyCode.setEnabled(false);
                    }
                })
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        Logger.i("倒计时结束");
                        if (btnGetVerfyCode != null) {
                            btnGetVerfyCode.setText(getString(R.string.getVerfyCode));
                            btnGetVerfyCode.setEnabled(true);
                        }
                    }
                })
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        Logger.i("当前倒计倒计时-->>" + o);
                        if (btnGetVerfyCode != null) {
                            // The cast requires integer emissions; the value is stored only while
                            // the button is bound, so a tick after unbinding leaves
                            // countdownSeconds unchanged.
                            countdownSeconds = ((Integer) o);
                            btnGetVerfyCode.setText(o + " 秒");
                            btnGetVerfyCode.setEnabled(false);
                        }
                    }
                });
    }
}

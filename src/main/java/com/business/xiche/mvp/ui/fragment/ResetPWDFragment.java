/*
 * Lets the user reset a password with a phone number, a new password entered twice and an SMS
 * verification code, handled by ResetPasswordPresenter. Requesting a code checks that the phone
 * field is not empty, asks the presenter to send the code and starts a 60-second countdown on the
 * request button. Commit sends the four trimmed fields to the presenter without checking them
 * here. The remaining seconds are stored in countdownSeconds so that onStart can start the
 * countdown again from that value.
 */
package com.business.xiche.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrovex.xiche.framework.base.fragment.BaseFragment;
import com.selrovex.xiche.framework.utils.RxUtils;
import com.business.xiche.R;
import com.business.xiche.mvp.contract.ResetPwdContract;
import com.business.xiche.mvp.model.repository.PasswordResetRepository;
import com.business.xiche.mvp.presenter.ResetPasswordPresenter;
import com.orhanobut.logger.Logger;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Password reset screen. It uses ResetPasswordPresenter backed by PasswordResetRepository.
 */
public class ResetPWDFragment extends BaseFragment implements ResetPwdContract.ResetPwdView {


    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPWD)
    EditText etPWD;
    @BindView(R.id.etPWD2)
    EditText etPWD2;
    @BindView(R.id.etVerfyCode)
    EditText etVerfyCode;
    @BindView(R.id.btnGetVerfyCode)
    Button btnGetVerfyCode;
    @BindView(R.id.btnCommit)
    Button btnCommit;


    /**
     * Takes no arguments; all input comes from the form fields.
     */
    public static ResetPWDFragment newInstance() {
        ResetPWDFragment fragment = new ResetPWDFragment();
        return fragment;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_pwd;
    }

    @Override
    public void lazyLoad() {

    }

    @OnClick({R.id.btnGetVerfyCode, R.id.btnCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnGetVerfyCode:
                // An empty or whitespace-only phone shows a prompt and returns, so no code is sent
                // and no countdown starts.
                String mobile = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    this.showMessage(getString(R.string.inputPhone));
                    return;
                }

                ((ResetPasswordPresenter) presenter).sendVerifyCode(mobile);
                // The countdown starts as soon as the request is handed to the presenter, before
                // any reply arrives.
                startCountdown(60);
                break;
            case R.id.btnCommit:
                // All four values are only trimmed here; whether they are empty or match is up to
                // the presenter.
                String phone = etPhone.getText().toString().trim();
                String password = etPWD.getText().toString().trim();
                String confirmPassword = etPWD2.getText().toString().trim();
                String verifyCode = etVerfyCode.getText().toString().trim();
                ((ResetPasswordPresenter) presenter).resetPassword(phone, password, confirmPassword, verifyCode);
                break;
        }
    }

    @Override
    public ResetPasswordPresenter createPresenter() {
        // Builds the presenter over a PasswordResetRepository from the app's repository manager;
        // the casts in onViewClicked depend on its type.
        PasswordResetRepository passwordResetRepository = new PasswordResetRepository(component.getAppComponent().repositoryManager());
        return new ResetPasswordPresenter(passwordResetRepository, this, errorHandler,
                component.getAppComponent().appManager(), component);
    }


    @Override
    public void onStart() {
        super.onStart();
        // A stored nonzero count starts a new countdown from that value. For example, a value of
        // 42 shows "42 秒" again and disables the button until it runs out.
        if (countdownSeconds > 0) {
            startCountdown(countdownSeconds);
        }
    }

    /**
     * Updated on every countdown tick; zero until the first countdown emits a value.
     */
    private int countdownSeconds/*倒计时剩余秒数*/;

    private void startCountdown(int seconds) {
        // The button is disabled on subscribe and stays disabled on every tick. After the stream
        // ends, its original text comes back and it is enabled again.
        RxUtils.countdown(seconds)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        Logger.d("开始倒计时");
                        // 设置不可点击
                        btnGetVerfyCode.setEnabled(false);
                    }
                })
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        Logger.i("倒计时结束");
                        btnGetVerfyCode.setText(getString(R.string.getVerfyCode));
                        // 重新设置可点击
                        btnGetVerfyCode.setEnabled(true);
                    }
                })
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        Logger.i("当前倒计倒计时-->>" + o);
                        // Each emitted value is cast to int. That stored number is what onStart
                        // uses to resume.
                        countdownSeconds = (int) o;
                        btnGetVerfyCode.setText(o + " 秒");
                        // 设置不可点击
                        btnGetVerfyCode.setEnabled(false);
                    }
                });
    }
}

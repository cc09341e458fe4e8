/*
 * Hosts LoginDXFragment in its own layout and holder view. It uses the same login title string as
 * LoginActivity and has no presenter. Callers open it through start.
 */
package com.business.xiche.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selrovex.xiche.framework.base.activity.MvpActivity;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.R;
import com.business.xiche.mvp.ui.fragment.LoginDXFragment;

public class LoginDXActivity extends MvpActivity {
    /**
     * Starts the screen with a plain Intent; no data is passed to the fragment.
     */
    public static void start(Activity activity){
        Intent intent = new Intent(activity,LoginDXActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login_dx;
    }
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getContainerId() {
        return R.id.flContentLoginDX;
    }

    @Override
    protected int getTitleRes() {
        // Shares R.string.login with LoginActivity, so both screens show the same title.
        return R.string.login;
    }

    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    protected Fragment getCurrentFragment() {
        // Each call creates a new LoginDXFragment.
        return LoginDXFragment.newInstance();
    }

    /**
     * Returns null, and getPresenter forwards it, so no presenter is attached.
     */
    public BasePresenter createPresenter() {
        return null;
    }
}

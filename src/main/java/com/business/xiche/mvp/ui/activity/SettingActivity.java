/*
 * Hosts SettingFragment under the setting title with no presenter. The overrides supply
 * MvpActivity with a layout and the id of the fragment holder. Callers enter through start.
 */
package com.business.xiche.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selrovex.xiche.framework.base.activity.MvpActivity;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.R;
import com.business.xiche.mvp.ui.fragment.SettingFragment;

public class SettingActivity extends MvpActivity {
    /**
     * Starts the screen with an Intent that carries nothing extra.
     */
    public static void start(Activity activity){
        Intent intent = new Intent(activity,SettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getContainerId() {
        return R.id.flContentSetting;
    }

    @Override
    protected int getTitleRes() {
        return R.string.setting;
    }

    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    protected Fragment getCurrentFragment() {
        // Constructs a new SettingFragment each time it is asked.
        return SettingFragment.newInstance();
    }

    /**
     * Returns null; getPresenter forwards this, so the screen runs without a presenter.
     */
    public BasePresenter createPresenter() {
        return null;
    }
}

/*
 * Shows FanKuiFragment in a titled screen with no presenter. The class answers MvpActivity's hooks
 * with a layout, the id of the view that holds the fragment, and the fanKui title string. Other
 * screens open it through start.
 */
package com.business.xiche.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selrovex.xiche.framework.base.activity.MvpActivity;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.R;
import com.business.xiche.mvp.ui.fragment.FanKuiFragment;

public class FanKuiActivity extends MvpActivity {
    /**
     * Opens the screen from the caller with a bare Intent, so the fragment gets no extras.
     */
    public static void start(Activity activity){
        Intent intent = new Intent(activity,FanKuiActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_fan_kui;
    }
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getContainerId() {
        return R.id.flContentFanKui;
    }

    @Override
    protected int getTitleRes() {
        return R.string.fanKui;
    }

    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    protected Fragment getCurrentFragment() {
        // Builds a new fragment on each call rather than keeping one.
        return FanKuiFragment.newInstance();
    }

    /**
     * Returns null, and getPresenter forwards here, so this screen never has a presenter.
     */
    public BasePresenter createPresenter() {
        return null;
    }
}

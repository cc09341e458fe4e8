/*
 * Hosts GuidFragment with no presenter and no title override, and has no start helper. initView
 * sets up the system bars through BarHelper. getNavigationType returns 2, the same value
 * MainActivity, LauncherActivity and SplashActivity return.
 */
package com.business.xiche.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selrovex.xiche.framework.base.activity.MvpActivity;
import com.selrovex.xiche.framework.base.fragment.BaseFragment;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.selrovex.xiche.framework.utils.BarHelper;
import com.business.xiche.R;
import com.business.xiche.mvp.ui.fragment.GuidFragment;

public class GuidActivity extends MvpActivity {


    @Override
    public int getLayoutId(Bundle saveInstanceState) {
        return R.layout.activity_guid;
    }


    @Override
    public void initView(Bundle savedInstanceState) {

        BarHelper.with(this).setup();
    }

    @Override
    protected int getContainerId() {
        return R.id.flContentGuid;
    }


    /**
     * Returns null; getPresenter just forwards here, so no presenter exists for this screen.
     */
    public BasePresenter createPresenter() {
        return null;
    }

    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getNavigationType() {
        return 2;
    }

    /**
     * Separate factory that getCurrentFragment returns directly; each call makes a new
     * GuidFragment.
     */
    protected BaseFragment createFragment() {
        return GuidFragment.newInstance();
    }

    @Override
    protected Fragment getCurrentFragment() {
        return createFragment();
    }
}

/*
 * Hosts ShuJvGaiKuangFragment, titled with the shuJvKuaiFang string, with no presenter. The
 * overrides give MvpActivity a layout and a fragment holder id. Other screens open it through
 * start.
 */
package com.business.xiche.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selrovex.xiche.framework.base.activity.MvpActivity;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.R;
import com.business.xiche.mvp.ui.fragment.ShuJvGaiKuangFragment;

public class ShuJvGaiKuangActivity extends MvpActivity {
    /**
     * Opens the screen with a plain Intent, so no data reaches the fragment.
     */
    public static void start(Activity activity){
        Intent intent = new Intent(activity,ShuJvGaiKuangActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_shu_jv_gai_kuang;
    }
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getContainerId() {
        return R.id.flContentShuJvGaiKuang;
    }

    @Override
    protected int getTitleRes() {
        return R.string.shuJvKuaiFang;
    }

    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    protected Fragment getCurrentFragment() {

        // Makes a new ShuJvGaiKuangFragment on each call.
        return ShuJvGaiKuangFragment.newInstance();
    }

    /**
     * Returns null; getPresenter forwards it, leaving the screen without a presenter.
     */
    public BasePresenter createPresenter() {
        return null;
    }
}

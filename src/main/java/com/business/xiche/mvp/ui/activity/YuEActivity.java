/*
 * Hosts YuEFragment, built without arguments, in the flContentYuE container of activity_yu_e, with
 * yuE as its title resource. start() launches it with an intent that carries no extras, and the
 * activity keeps no state of its own to pass on. getNavigationType is overridden to return 2
 * instead of the base value.
 */
package com.business.xiche.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selrovex.xiche.framework.base.activity.MvpActivity;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.R;
import com.business.xiche.mvp.ui.fragment.YuEFragment;

public class YuEActivity extends MvpActivity {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_yu_e;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getContainerId() {
        return R.id.flContentYuE;
    }

    @Override
    protected int getTitleRes() {
        return R.string.yuE;
    }

    /**
     * getPresenter forwards to createPresenter, which returns null, so callers get no presenter.
     */
    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    protected Fragment getCurrentFragment() {
        return YuEFragment.newInstance();
    }

    public BasePresenter createPresenter() {
        return null;
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, YuEActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Navigation type 2 asks BaseActivity to hide its title bar for this screen, even though
     * getTitleRes() still names a title.
     */
    @Override
    protected int getNavigationType() {
        return 2;
    }
}

/*
 * Hosts ZhangHaoListFragment, built without arguments, in the flContentTiXianZhangHaoList
 * container of activity_zhang_hao_list, with TiXianZhangHaoGuanList as its title resource. start()
 * sends an intent with no extras, and nothing passes from the activity to the fragment.
 * getNavigationType is overridden to return 2, the same value YuEActivity uses.
 */
package com.business.xiche.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selrovex.xiche.framework.base.activity.MvpActivity;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.R;
import com.business.xiche.mvp.ui.fragment.ZhangHaoListFragment;

public class ZhangHaoListActivity extends MvpActivity {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_zhang_hao_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getContainerId() {
        return R.id.flContentTiXianZhangHaoList;
    }

    @Override
    protected int getTitleRes() {
        return R.string.TiXianZhangHaoGuanList;
    }

    /**
     * No presenter exists here. getPresenter returns createPresenter's null.
     */
    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    protected Fragment getCurrentFragment() {
        return ZhangHaoListFragment.newInstance();
    }

    public BasePresenter createPresenter() {
        return null;
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ZhangHaoListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Navigation type 2 hides BaseActivity's title bar here, as YuEActivity also does.
     */
    @Override
    protected int getNavigationType() {
        return 2;
    }
}

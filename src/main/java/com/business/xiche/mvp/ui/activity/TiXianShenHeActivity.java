/*
 * Opens a screen whose content is a TiXianShenHeFragment built from an account string and a price
 * string carried in the launching intent. start() packs both strings as extras, handleIntent
 * copies them into fields, and getCurrentFragment hands those fields to
 * TiXianShenHeFragment.newInstance. handleIntent therefore has to run before the fragment is
 * built, or the fragment receives nulls. The layout, container id and title are given to the
 * MvpActivity base as resource ids.
 */
package com.business.xiche.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selrovex.xiche.framework.base.activity.MvpActivity;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.R;
import com.business.xiche.mvp.ui.fragment.TiXianShenHeFragment;

public class TiXianShenHeActivity extends MvpActivity {
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_PRICE = "price";

    private String account, price;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ti_xian_shen_he;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // getCurrentFragment() passes these fields to the fragment. Either one is null when the
        // launching intent lacks that extra.
        account = intent.getStringExtra(EXTRA_ACCOUNT);
        price = intent.getStringExtra(EXTRA_PRICE);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getContainerId() {
        return R.id.flContentTiXianShenHe;
    }

    @Override
    protected int getTitleRes() {
        return R.string.tiXian;
    }

    /**
     * No presenter is made for this screen. getPresenter returns whatever createPresenter gives,
     * which is null.
     */
    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    protected Fragment getCurrentFragment() {
        return TiXianShenHeFragment.newInstance(account, price);
    }

    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Launch through this method so the extras are stored under the EXTRA_ keys that handleIntent
     * reads back.
     */
    public static void start(Activity activity, String account, String price) {
        Intent intent = new Intent(activity, TiXianShenHeActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_PRICE, price);
        activity.startActivity(intent);
    }
}

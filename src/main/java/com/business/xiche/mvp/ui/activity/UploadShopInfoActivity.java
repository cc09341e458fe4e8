/*
 * Hosts UploadShopInfoFragment, built without arguments, in the flContentUploadShopInfo container
 * of activity_upload_shop_info, with menDianGuanLi as its title resource.
 */
package com.business.xiche.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selrovex.xiche.framework.base.activity.MvpActivity;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.R;
import com.business.xiche.mvp.ui.fragment.UploadShopInfoFragment;

public class UploadShopInfoActivity extends MvpActivity {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_upload_shop_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getContainerId() {
        return R.id.flContentUploadShopInfo;
    }

    @Override
    protected int getTitleRes() {
        return R.string.menDianGuanLi;
    }

    /**
     * Both presenter methods return null, so this screen runs without a presenter.
     */
    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    protected Fragment getCurrentFragment() {
        return UploadShopInfoFragment.newInstance();
    }

    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * The intent carries no extras, because nothing is read back from it and the fragment is built
     * from nothing the activity holds.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UploadShopInfoActivity.class);
        activity.startActivity(intent);
    }
}

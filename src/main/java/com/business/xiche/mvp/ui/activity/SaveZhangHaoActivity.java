/*
 * Hosts SaveZhangHaoFragment for one ZhangHaoJson.DataBean. startWithBean puts the bean into the
 * Intent, handleIntent reads it into zhangHao, and getCurrentFragment passes zhangHao to the
 * fragment. The fragment therefore sees whatever zhangHao holds when getCurrentFragment runs. The
 * title is addZhangHao, there is no presenter, and the navigation type is 2.
 */
package com.business.xiche.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selrovex.xiche.framework.base.activity.MvpActivity;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.R;
import com.business.xiche.mvp.model.entity.ZhangHaoJson;
import com.business.xiche.mvp.ui.fragment.SaveZhangHaoFragment;

public class SaveZhangHaoActivity extends MvpActivity {
    /**
     * Key shared by startWithBean and handleIntent; changing only one side makes the read return
     * null.
     */
    public static final String EXTRA_ZHANG_HAO = "EX_ZHANG_HAO";

    /**
     * A null bean travels as a null extra, and the fragment then receives null.
     */
    public static void startWithBean(Activity activity, ZhangHaoJson.DataBean zhangHao) {
        Intent intent = new Intent(activity, SaveZhangHaoActivity.class);
        intent.putExtra(EXTRA_ZHANG_HAO, zhangHao);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_save_zhang_hao;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Base Intent handling runs first, then the bean is read. An Intent without this key
        // yields null for zhangHao.
        super.handleIntent(intent);
        // The cast requires the stored value to be a DataBean; any other Serializable under this
        // key throws ClassCastException.
        zhangHao = (ZhangHaoJson.DataBean) intent.getSerializableExtra(EXTRA_ZHANG_HAO);
    }

    private ZhangHaoJson.DataBean zhangHao;

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getContainerId() {
        return R.id.flContentSaveZhangHao;
    }

    @Override
    protected int getTitleRes() {
        return R.string.addZhangHao;
    }

    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    protected Fragment getCurrentFragment() {
        // Passes the bean read from the Intent, or null if none arrived.
        return SaveZhangHaoFragment.newInstance(zhangHao);
    }

    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getNavigationType() {
        return 2;
    }
}

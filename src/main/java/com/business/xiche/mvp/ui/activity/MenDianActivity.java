/*
 * Shows MenDianFragment under the menDianGuanLi title with no presenter. Unlike most sibling
 * screens it has no start helper, so callers must build their own Intent for it.
 */
package com.business.xiche.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selrovex.xiche.framework.base.activity.MvpActivity;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.R;
import com.business.xiche.mvp.ui.fragment.MenDianFragment;

public class MenDianActivity extends MvpActivity {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_men_dian;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getContainerId() {
        return R.id.flContentMenDian;
    }

    @Override
    protected int getTitleRes() {
        return R.string.menDianGuanLi;
    }

    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    protected Fragment getCurrentFragment() {
        // Returns a new MenDianFragment on every call.
        return MenDianFragment.newInstance();
    }

    /**
     * Always null; getPresenter forwards it, so no presenter is attached.
     */
    public BasePresenter createPresenter() {
        return null;
    }
}

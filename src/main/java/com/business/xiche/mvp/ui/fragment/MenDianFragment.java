/*
 * A fragment whose only real work is inflating the fragment_men_dian layout; its view-setup and
 * lazy-load hooks do nothing, and it supplies no presenter.
 */
package com.business.xiche.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.selrovex.xiche.framework.base.fragment.BaseFragment;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.R;

public class MenDianFragment extends BaseFragment {
    /**
     * Returns a new instance with no arguments bundle attached.
     */
    public static MenDianFragment newInstance() {
        return new MenDianFragment();
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_men_dian;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}

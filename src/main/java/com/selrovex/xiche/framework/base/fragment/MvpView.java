/*
 * Contract a fragment fulfils to set up its view, create its presenter and run lazy loading.
 */
package com.selrovex.xiche.framework.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public interface MvpView<P> {
    void initView(View rootView, ViewGroup container, Bundle savedInstanceState);
    /**
     * 懒加载开关
     */
    boolean isLazyEnabled();
    P createPresenter();

    void lazyLoad();
}

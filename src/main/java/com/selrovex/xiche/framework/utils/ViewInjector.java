package com.selrovex.xiche.framework.utils;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 视图注入：以 target 的 *_ViewBinding 绑定 view 中的控件和点击事件
 */
public class ViewInjector {

    /**
     * Binds target's @BindView fields and @OnClick methods to the views found in view. A target
     * without a *_ViewBinding class is left as it is.
     */
    public static Unbinder inject(Object target, View view) {
        return ButterKnife.bind(target, view);
    }
}

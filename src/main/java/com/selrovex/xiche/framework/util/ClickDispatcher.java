package com.selrovex.xiche.framework.util;

import android.view.View;

import com.selrovex.xiche.framework.utils.ViewInjector;

/**
 * 把 contentView 中的控件和点击事件分发给非 View 对象（如弹窗）的 @BindView/@OnClick 成员
 */
public class ClickDispatcher {

    public static void dispatch(Object target, View contentView) {
        ViewInjector.inject(target, contentView);
    }
}

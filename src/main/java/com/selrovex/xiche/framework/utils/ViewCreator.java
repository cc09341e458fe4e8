package com.selrovex.xiche.framework.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 布局加载时替换视图的入口
 */
public class ViewCreator {

    /**
     * No tag is replaced by a view of the app's own, so this returns null and the default
     * inflation creates every view.
     */
    public static View createView(String name, Context context, AttributeSet attrs) {
        return null;
    }
}

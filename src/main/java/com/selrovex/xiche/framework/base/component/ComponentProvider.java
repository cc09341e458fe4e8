/*
 * Gives callers access to the application-wide AppComponent.
 */
package com.selrovex.xiche.framework.base.component;

import com.selrovex.xiche.framework.di.AppComponent;

/**
 * Explain:
 * 提供获取component的方法
 */

public interface ComponentProvider {
    AppComponent getAppComponent();
}

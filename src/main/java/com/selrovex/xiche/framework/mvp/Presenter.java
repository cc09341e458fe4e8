/*
 * Lifecycle callbacks a view passes on to its presenter.
 */
package com.selrovex.xiche.framework.mvp;

public interface Presenter {

    /**
     * 加载框被返回键关闭时调用
     */
    void onLoadingDismissed();

    void onDestroy();
}

/*
 * Contract for logout: exitLogin runs synchronously and returns a long, and the view can close.
 */
package com.business.xiche.mvp.contract;

import com.selrovex.xiche.framework.mvp.BaseView;

/**
 * 退出登录
 */
public interface LogoutContract {
    interface LogoutModel {
        long exitLogin();
    }

    interface LogoutView extends BaseView {
        void finishActivity();
    }
}

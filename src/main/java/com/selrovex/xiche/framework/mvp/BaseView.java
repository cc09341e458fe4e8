/*
 * Contract a screen offers its presenter: messages and loading are required, every other member
 * defaults to doing nothing or returning null. showToast falls back to showMessage and
 * getRxPermissions to getPermissions, so an implementer overrides one of each pair.
 */
package com.selrovex.xiche.framework.mvp;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * View基类接口. Members only one of the bases (BaseFragment, MvpActivity) implements have defaults.
 */
public interface BaseView {

    void showMessage(String message);

    void showLoading();

    void hideLoading();

    default void showToast(String message) {
        showMessage(message);
    }

    default void reauthorize() {
    }

    default void logoutAuthorization() {
    }

    default void clearLoginInfo() {
    }

    default void relogin() {
    }

    default RxPermissions getRxPermissions() {
        return getPermissions();
    }

    default RxPermissions getPermissions() {
        return null;
    }

    default void onPreLoad() {
    }

    default void onPostLoad() {
    }

    default void exitActivity() {
    }

    default void reload() {
    }
}

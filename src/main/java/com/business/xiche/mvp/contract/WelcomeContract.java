/*
 * Contract for the welcome screen: the model returns the stored login synchronously, and the view
 * can close.
 */
package com.business.xiche.mvp.contract;

import com.selrovex.xiche.framework.mvp.BaseView;
import com.business.xiche.mvp.model.entity.UserLoginJson;

/**
 * 引导页
 */
public interface WelcomeContract {
    interface WelcomeModel {
        UserLoginJson getCurrentUser();
    }

    interface WelcomeView extends BaseView {
        void finishActivity();
    }
}

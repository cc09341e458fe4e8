/*
 * Wraps a login user record, which is set only by the constructor.
 */
package com.business.xiche.app.event;

import com.business.xiche.mvp.model.entity.UserLoginJson;

public class UserSession {

    private UserLoginJson user;

    public UserSession(UserLoginJson user) {
        this.user = user;
    }
}

/*
 * Contract for the profile screen: the model updates the nickname, uploads an avatar as one
 * multipart part and reloads the profile, which the view then shows.
 */
package com.business.xiche.mvp.contract;

import com.selrovex.xiche.framework.mvp.BaseView;
import com.business.xiche.mvp.model.entity.BaseJson;
import com.business.xiche.mvp.model.entity.UserInfoJson;
import io.reactivex.Observable;
import okhttp3.MultipartBody;

/**
 * 个人资料
 */
public interface ProfileContract {
    interface ProfileModel {
        Observable<BaseJson> updateNickname(String nickname, String values);
        Observable<BaseJson> uploadAvatar(MultipartBody.Part file);
        Observable<UserInfoJson> getUserProfile();
    }

    interface ProfileView extends BaseView {
        void showUserInfo(UserInfoJson json);
    }
}

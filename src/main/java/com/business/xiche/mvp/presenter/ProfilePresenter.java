/*
 * Edits and shows the signed-in user's profile. uploadAvatar sends the image at a path as a
 * multipart part, updateProfile sends nickname and sex, and loadUserInfo fetches the profile for
 * the view. Both updates check their input before any request and show the server's error code and
 * text on failure. On success each posts an UpdateUserInfoEvent on the default EventBus, but only
 * the avatar upload reloads the profile itself. updateProfile runs without the requireLogin check
 * the other two use.
 */
package com.business.xiche.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.selrovex.xiche.framework.integration.AppManager;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.R;
import com.business.xiche.app.App;
import com.business.xiche.app.event.UpdateUserInfoEvent;
import com.business.xiche.mvp.contract.ProfileContract;
import com.business.xiche.mvp.model.entity.BaseJson;
import com.business.xiche.mvp.model.entity.UserInfoJson;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 用户信息Presenter
 */

public class ProfilePresenter extends BasePresenter<ProfileContract.ProfileModel, ProfileContract.ProfileView> {

    public ProfilePresenter(ProfileContract.ProfileModel model, ProfileContract.ProfileView rootView, RxErrorHandler handler, AppManager router, Application application) {
        super(model, rootView, handler, router, application);
    }

    /**
     * 设置头像
     *
     * @param path
     */
    @SuppressWarnings("WeakerAccess")
    public void uploadAvatar(String path) {
        // A null or empty path stops here with a message, and no request is made.
        if (TextUtils.isEmpty(path)) {
            view.showMessage(context.getString(R.string.notPath));
            return;
        }
        execute(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer integer) throws Exception {
                if (((App) context).requireLogin(view)) {
                    File file = new File(path);
                    // The body is typed image/png whatever the file actually holds.
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                    // Sent under form field avatar, with a file name made of the current time in
                    // milliseconds followed by .png.
                    MultipartBody.Part body = MultipartBody.Part.createFormData("avatar", System.currentTimeMillis() + ".png", requestFile);
                    Observable<BaseJson> observable = model.uploadAvatar(body);
                    Consumer<BaseJson> responseConsumer = new Consumer<BaseJson>() {

                        @Override
                        public void accept(@NonNull BaseJson json) throws Exception {
                            if (json.isRequestSuccess()) {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateUserInfoEvent());
                                // The event is posted first, then the profile is fetched again so
                                // the view gets the new data.
                                loadUserInfo();
                            } else {
                                int error_code = json.getError_code();
                                String error_desc = json.getError_desc();
                                view.showMessage(error_code + "," + error_desc);
                            }
                        }
                    };
                    requestWithProgress(observable, responseConsumer);
                }
            }
        });
    }

    /**
     * 更新
     *
     * @param nickname
     * @param sex
     */
    public void updateProfile(final String nickname, final String sex) {
        // Nickname is checked before sex, so when both are empty only the nickname message shows.
        if (TextUtils.isEmpty(nickname)) {
            view.showMessage(context.getString(R.string.inputNiCheng));
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            view.showMessage(context.getString(R.string.emptySex));
            return;
        }
        execute(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer integer) throws Exception {
                // Nickname and sex go together in one request.
                Observable<BaseJson> observable = model.updateNickname(nickname, sex);
                Consumer<BaseJson> responseConsumer = new Consumer<BaseJson>() {
                    @Override
                    public void accept(@NonNull BaseJson json) throws Exception {
                        if (json.isRequestSuccess()) {
                            // Unlike the avatar upload, success here only posts the event and does
                            // not reload the profile.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateUserInfoEvent());
                        } else {
                            int error_code = json.getError_code();
                            String error_desc = json.getError_desc();
                            view.showMessage(error_code + "," + error_desc);
                        }
                    }
                };
                requestWithProgress(observable, responseConsumer);
            }
        });
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        execute(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer integer) throws Exception {
                if (((App) context).requireLogin(view)) {
                    Observable<UserInfoJson> observable = model.getUserProfile();
                    Consumer<UserInfoJson> responseConsumer = new Consumer<UserInfoJson>() {
                        @Override
                        public void accept(@NonNull UserInfoJson json) throws Exception {
                            if (json.isRequestSuccess()) {
                                // The whole response, not just its user, goes to the view.
                                view.showUserInfo(json);
                            } else {
                                int error_code = json.getError_code();
                                String error_desc = json.getError_desc();
                                view.showMessage(error_code + "," + error_desc);
                            }
                        }
                    };
                    // Uses subscribe rather than the requestWithProgress used by the two update
                    // methods.
                    subscribe(observable, responseConsumer);
                }
            }
        });
    }
}

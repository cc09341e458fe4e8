/*
 * Contract for uploading shop details: updateProfile sends text fields as a map of request bodies
 * together with a list of multipart file parts, getUserProfile reloads current data, and the view
 * shows that data or reports a completed save.
 */
package com.business.xiche.mvp.contract;

import com.selrovex.xiche.framework.mvp.BaseView;
import com.business.xiche.mvp.model.entity.BaseJson;
import com.business.xiche.mvp.model.entity.UserInfoJson;
import io.reactivex.Observable;
import java.util.List;
import java.util.Map;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传门店信息
 */
public interface ShopInfoContract {
    interface ShopInfoModel {
        Observable<BaseJson> updateProfile(Map<String, RequestBody> param, List<MultipartBody.Part> parts);
        Observable<UserInfoJson> getUserProfile();
    }

    interface ShopInfoView extends BaseView {
        void showUserInfo(UserInfoJson json);
        void onSaveSuccess();
    }
}

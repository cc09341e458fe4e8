/*
 * Loads the shop account's profile and saves edits to its name, address, opening hours, phone and
 * optional photo. loadUserInfo fetches the profile through subscribe and hands a successful reply
 * to the view. updateShopInfo checks its inputs in a fixed order, then builds a multipart request.
 * The nickname becomes its own text part, address, hours and phone go through JsonUtils into a
 * "values" part, and at most one PNG image part is added. On success it posts UpdateUserInfoEvent
 * and calls onSaveSuccess. Both requests run inside execute and only when App.requireLogin(view)
 * returns true.
 */
package com.business.xiche.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.selrovex.xiche.framework.integration.AppManager;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.business.xiche.R;
import com.business.xiche.app.App;
import com.business.xiche.app.event.UpdateUserInfoEvent;
import com.business.xiche.app.utils.JsonUtils;
import com.business.xiche.mvp.contract.ShopInfoContract.ShopInfoModel;
import com.business.xiche.mvp.contract.ShopInfoContract.ShopInfoView;
import com.business.xiche.mvp.model.entity.BaseJson;
import com.business.xiche.mvp.model.entity.ShopInfoJson;
import com.business.xiche.mvp.model.entity.UserInfoJson;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShopInfoPresenter extends BasePresenter<ShopInfoModel, ShopInfoView> {

    public ShopInfoPresenter(ShopInfoModel model, ShopInfoView view, RxErrorHandler rxErrorHandler, AppManager appManager, Application application) {
        super(model, view, rxErrorHandler, appManager, application);
    }

    /**
     * Unlike ShopProfilePresenter.checkShopStatus, the is_shop flag is neither read nor stored
     * here; a successful reply goes to the view as is.
     */
    public void loadUserInfo() {
        execute(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer integer) throws Exception {
                if (((App) context).requireLogin(view)) {
                    Observable<UserInfoJson> observable = model.getUserProfile();
                    Consumer<Object> onResult = new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object data) throws Exception {
                            UserInfoJson json = (UserInfoJson) data;
                            if (json.isRequestSuccess()) {
                                view.showUserInfo(json);
                            } else {
                                int error_code = json.getError_code();
                                String error_desc = json.getError_desc();
                                // Failure text joins the code and description with a comma, e.g.
                                // code 7 with "timeout" shows "7,timeout".
                                view.showMessage(error_code + "," + error_desc);
                            }
                        }
                    };
                    // Plain subscribe is used, not the quiet or progress variants chosen
                    // elsewhere.
                    subscribe(observable, onResult);
                }
            }
        });
    }

    /**
     * Checks run photo, nickname, address, hours, then phone, and the first failure shows its
     * message and stops. The photo check applies only when isUpdateImage is true, so an empty
     * imagePath passes when the picture is unchanged.
     */
    public void updateShopInfo(final String nickName, final String address, final String shopHours, final String officePhone, final String imagePath, final boolean isUpdateImage) {
        if (isUpdateImage && TextUtils.isEmpty(imagePath)) {
            view.showMessage(context.getString(R.string.selectPhoto));
        } else if (TextUtils.isEmpty(nickName)) {
            view.showMessage(context.getString(R.string.inputNiCheng));
        } else if (TextUtils.isEmpty(address)) {
            view.showMessage(context.getString(R.string.emptyAddr));
        } else if (TextUtils.isEmpty(shopHours)) {
            view.showMessage(context.getString(R.string.emptuShiJian));
        } else if (TextUtils.isEmpty(officePhone)) {
            view.showMessage(context.getString(R.string.emptyDianHua));
        } else {
            execute(new Consumer<Integer>() {
                @Override
                public void accept(@NonNull Integer integer) throws Exception {
                    if (((App) context).requireLogin(view)) {
                        // nickName is not stored in this object; it travels as the separate
                        // "nickname" part below.
                        ShopInfoJson shopInfoJson = new ShopInfoJson();
                        shopInfoJson.setAddress(address);
                        shopInfoJson.setOffice_phone(officePhone);
                        shopInfoJson.setShop_hours(shopHours);
                        // Only address, office phone and shop hours are set before serialization;
                        // any other ShopInfoJson fields keep their defaults.
                        String json = JsonUtils.toJson(shopInfoJson);
                        List<MultipartBody.Part> multipartBodyParts = new ArrayList<MultipartBody.Part>();

                        // The image part is built from imagePath and added only when
                        // isUpdateImage is true. Otherwise the parts list stays empty.
                        if (isUpdateImage) {
                        File file = new File(imagePath);
                        RequestBody image = RequestBody.create(MediaType.parse("image/png"), file);
                        // The part is named "image", its file name is the current millisecond
                        // clock plus ".png" (e.g. a reading of 123456 gives "123456.png"), and its
                        // type is image/png whatever the file holds.
                        MultipartBody.Part part = MultipartBody.Part.createFormData("image", System.currentTimeMillis() + ".png", image);
                            multipartBodyParts.add(part);
                        }

                        Map<String, RequestBody> params = new HashMap<>();
                        // With a null media type these parts carry no Content-Type, and the
                        // strings are encoded as UTF-8.
                        RequestBody nickNameRB = RequestBody.create(null, nickName);
                        params.put("nickname", nickNameRB);
                        RequestBody jsonRB = RequestBody.create(null, json);
                        params.put("values", jsonRB);

                        // params holds exactly two text parts, "nickname" and "values";
                        // multipartBodyParts holds zero or one image.
                        Observable<BaseJson> observable = model.updateProfile(params, multipartBodyParts);
                        Consumer<Object> onResult = new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object data) throws Exception {
                                BaseJson json = (BaseJson) data;
                                if (json.isRequestSuccess()) {
                                    // UpdateUserInfoEvent is posted before onSaveSuccess, so the event goes out
                                    // even if the view then closes.
                                    EventBus.getDefault().post(new UpdateUserInfoEvent());
                                    view.onSaveSuccess();
                                } else {
                                    int error_code = json.getError_code();
                                    String error_desc = json.getError_desc();
                                    view.showMessage(error_code + "," + error_desc);
                                }
                            }
                        };
                        // Unlike loadUserInfo, the save goes through requestWithProgress.
                        requestWithProgress(observable, onResult);
                    }
                }
            });
        }
    }
}

/*
 * Shows and edits a shop profile: lazyLoad asks the ShopInfoPresenter for the user record,
 * showUserInfo fills the text fields, the hours labels and the photo, and the save button sends
 * the edited values back through updateShopInfo. Tapping the photo asks for storage permission and
 * then camera permission. It then opens the picture selector under request code 188, and
 * onActivityResult previews the first chosen file. imagePath holds either the raw value given to
 * loadShopImage or the local file path given to showPhotoUrl. imageChanged is sent with it and is
 * true once a photo has been picked here. After a successful save, onSaveSuccess picks the next
 * screen from a stored flag and calls finishActivity.
 */
package com.business.xiche.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.TimePicker;

import com.selrovex.xiche.framework.base.fragment.BaseFragment;
import com.selrovex.xiche.framework.utils.PreferenceUtils;
import com.selrovex.xiche.framework.utils.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.business.xiche.R;
import com.business.xiche.app.utils.DateUtils;
import com.business.xiche.mvp.contract.ShopInfoContract;
import com.business.xiche.mvp.model.api.ApiUrl;
import com.business.xiche.mvp.model.entity.UserInfoJson;
import com.business.xiche.mvp.model.repository.ProfileUpdateRepository;
import com.business.xiche.mvp.presenter.ShopInfoPresenter;
import com.business.xiche.mvp.ui.activity.MainActivity;
import com.business.xiche.mvp.ui.activity.ShenHeActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UploadShopInfoFragment extends BaseFragment implements ShopInfoContract.ShopInfoView {

    @BindView(R.id.line)
    View line;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.etMingCheng)
    EditText etMingCheng;
    @BindView(R.id.etDiZhi)
    EditText etDiZhi;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.etDianHua)
    EditText etDianHua;
    @BindView(R.id.btnSave)
    Button btnSave;
    /**
     * Path of the photo last shown: the unprefixed value passed to loadShopImage or a local file
     * path passed to showPhotoUrl. It stays null until a non-empty photo arrives and is sent
     * unchanged by saveShopInfo.
     */
    private String imagePath;
    /**
     * Set true after a picture is picked and never cleared, so every later save reports the image
     * as changed.
     */
    private boolean imageChanged = false;

    /**
     * The photo value is stored raw in imagePath but passed through ApiUrl.buildUrl for display.
     * Empty or null input leaves the view and the previous imagePath untouched.
     */
    private void loadShopImage(String photo) {
        if (!TextUtils.isEmpty(photo)) {
            imagePath = photo;
            ivPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
            RequestManager mRequestManager = Glide.with(component);
            // The launcher icon serves both while loading and when the load fails.
            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher);
            mRequestManager.load(ApiUrl.buildUrl(photo))
                    .apply(requestOptions.centerCrop().priority(Priority.HIGH))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivPhoto);
        }
    }

    /**
     * 显示photo图片
     */
    private void showPhotoUrl(String photo) {
        // Unlike loadShopImage, the path is loaded as given with no URL building, because it comes
        // from the picture selector; an empty path does nothing.
        if (!TextUtils.isEmpty(photo)) {
            imagePath = photo;
            ivPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
            RequestManager mRequestManager = Glide.with(component);
            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher);
            mRequestManager.load(photo)
                    .apply(requestOptions.centerCrop().priority(Priority.HIGH))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivPhoto);
        }
    }

    public static UploadShopInfoFragment newInstance() {
        UploadShopInfoFragment fragment = new UploadShopInfoFragment();
        return fragment;
    }

    @Override
    public void initView(View root, ViewGroup container, Bundle savedInstanceState) {
        // Both time labels open the same picker, and the flag decides which label receives the
        // picked time.
        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(true);
            }
        });
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_upload_shop_info;
    }

    /**
     * The cast holds because createPresenter() builds a ShopInfoPresenter.
     */
    @Override
    public void lazyLoad() {
        ((ShopInfoPresenter) presenter).loadUserInfo();
    }

    @Override
    public void showUserInfo(UserInfoJson userInfoJson) {
        UserInfoJson.UserBean userBean = userInfoJson.getUser();
        String address = userBean.getAddress();
        String shop_image = userBean.getShop_image();
        String nickName = userBean.getNickname();
        String mobile = userBean.getMobile();
        String shop_hours = userBean.getShop_hours();
        // Hours arrive as one string: "09:00-18:00" splits into start "09:00" and end "18:00". A
        // value with no dash fills the start label alone and hides the line view and the end
        // label.
        if (shop_hours.contains("-")) {
            String[] split = shop_hours.split("-");
            tvStartTime.setText(split[0]);
            tvEndTime.setText(split[1]);
            tvStartTime.setGravity(Gravity.CENTER);
        } else {
            tvStartTime.setText(shop_hours);
            tvStartTime.setGravity(Gravity.CENTER_VERTICAL);
            line.setVisibility(View.GONE);
            tvEndTime.setVisibility(View.GONE);
        }
        // Only a non-empty shop image replaces the placeholder and sets imagePath.
        loadShopImage(shop_image);
        etMingCheng.setText(nickName);
        etDianHua.setText(mobile);
        etDiZhi.setText(address);
    }

    /**
     * @param isStart true 选择开始时间，false 选择结束时间
     */
    public void showTimePicker(final boolean isStart) {
        TimePicker picker = new TimePicker(host, 3);
        picker.setRangeStart(0, 0);//00:00
        picker.setRangeEnd(23, 59);//23:59
        // The picker opens on the current clock time, within the full-day range set above.
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int currentMinute = Calendar.getInstance().get(Calendar.MINUTE);
        picker.setSelectedItem(currentHour, currentMinute);
        picker.b(false);
        picker.a(false);
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {

                String time = hour + ":" + minute;
                if (isStart) {
                    tvStartTime.setText(time);
                } else {
                    // An end time is checked against the start label only when a start exists;
                    // with no start, any end is accepted.
                    String startText = tvStartTime.getText().toString().trim();
                    if (TextUtils.isEmpty(startText)) {
                        tvEndTime.setText(time);
                    } else {
                        // Both strings use the same pattern, so two times of one day are compared.
                        // Start 10:30 with end 09:00 gives after == true, shows the timeAfter
                        // message and keeps the old end; equal times are accepted.
                        Date endDate = DateUtils.parse(time, DateUtils.HOUR_MINUTE_PATTERN);
                        Date startDate = DateUtils.parse(startText, DateUtils.HOUR_MINUTE_PATTERN);
                        boolean after = startDate.after(endDate);
                        if (after) {
                            showMessage(getString(R.string.timeAfter));
                        } else {
                            tvEndTime.setText(time);
                        }
                    }
                }
                // Runs after every pick, even a rejected one, and undoes the hiding that
                // showUserInfo does for hours without a dash.
                line.setVisibility(View.VISIBLE);
                tvStartTime.setVisibility(View.VISIBLE);
                tvEndTime.setVisibility(View.VISIBLE);
            }
        });
        picker.show();
    }

    @Override
    public void onSaveSuccess() {
        // The stored flag chooses the next screen: 1 opens MainActivity, and any other value opens
        // ShenHeActivity.
        int account_shen_he = PreferenceUtils.getInt(component, "SP_account_shen_he");
        if (account_shen_he == 1) {
            MainActivity.start(host);
        } else {
            ShenHeActivity.start(host);
        }
        finishActivity();
    }


    private void requestPhotoPermission() {
        // Permissions are chained: the camera is requested only after storage is granted, and the
        // selector opens only when both are granted. A denial at either step shows a message and
        // stops.
        PermissionUtils.requestExternalStorage(new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                PermissionUtils.requestCamera(new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        openPictureSelector();
                    }

                    @Override
                    public void onDenied() {
                        showMessage("Request  launchCamera permissons failure");
                    }
                }, host.getPermissions(), host.app.getAppComponent().getRxErrorHandler());
            }

            @Override
            public void onDenied() {
                showMessage("Request externalStorage permissons failure");
            }
        }, host.getPermissions(), host.app.getAppComponent().getRxErrorHandler());
    }


    /**
     * 打开拍照选择页
     */
    private void openPictureSelector() {
        // The app cache directory receives both camera shots and compressed output.
        String rootDir = host.app.getAppComponent().cacheFile().getAbsolutePath();
        // Single-image mode with a square crop and compression. The result returns to
        // onActivityResult under request code 188, which must match the case there.
        PictureSelector.create(fragment)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath(rootDir)
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(true)
                .compressSavePath(rootDir)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(true)
                .previewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(false)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(188);
    }

    /**
     * Collects the form and passes it to the presenter without checking for empty fields.
     */
    private void saveShopInfo() {
        String username = etMingCheng.getText().toString().trim();
        String phone = etDianHua.getText().toString().trim();
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        String shopHours;
        // Rebuilds the joined form that showUserInfo splits: start "08:00" and end "20:00" give
        // "08:00-20:00", and an empty end sends the start text alone.
        if (!TextUtils.isEmpty(endTime)) {
            shopHours = startTime + "-" + endTime;
        } else {
            shopHours = startTime;
        }
        String shopAddress = etDiZhi.getText().toString().trim();
        ((ShopInfoPresenter) presenter).updateShopInfo(username, shopAddress, shopHours, phone, imagePath, imageChanged);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current photo and imageChanged as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is used, matching maxSelectNum(1) in
                    // openPictureSelector.
                    LocalMedia photoMedia = localMedias.get(0);
                    String logMessage = "";
                    String shopPhotoPath;
                    // Path choice: a cut without compression uses the crop output, any compressed
                    // result uses the compression output whether or not it was cut, and anything
                    // else uses the original file.
                    if (photoMedia.isCut() && !photoMedia.isCompressed()) {
                        //裁剪过
                        logMessage += "裁剪过,";
                        shopPhotoPath = photoMedia.getCutPath();
                    } else if (photoMedia.isCompressed() || (photoMedia.isCut() && photoMedia.isCompressed())) {
                        //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        logMessage += "压缩过,或者裁剪同时压缩过,以最终压缩过图片为准,";
                        shopPhotoPath = photoMedia.getCompressPath();
                    } else {
                        //原图
                        logMessage += "原图,";
                        shopPhotoPath = photoMedia.getPath();
                    }
                    logMessage += "选择图片结果：";
                    logMessage += localMedias;
                    logMessage += "-->>";
                    logMessage += shopPhotoPath;
                    Logger.i(logMessage);
                    imageChanged = true;
                    // showPhotoUrl also stores this local path in imagePath, so the next save
                    // sends this file.
                    showPhotoUrl(shopPhotoPath);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.ivPhoto, R.id.btnSave})
    public void onViewClicked(View view) {
        // Both views share this handler, wired through the annotation above; no other ids are
        // handled.
        switch (view.getId()) {
            case R.id.ivPhoto:
                requestPhotoPermission();
                break;
            case R.id.btnSave:
                saveShopInfo();
                break;
        }
    }

    /**
     * Builds the presenter that lazyLoad and saveShopInfo cast and call, passing this fragment as
     * its ShopInfoView.
     */
    public ShopInfoPresenter createPresenter() {
        ProfileUpdateRepository repository = new ProfileUpdateRepository(component.getAppComponent().repositoryManager());
        return new ShopInfoPresenter(repository, this, errorHandler, component.getAppComponent().appManager(), component);
    }
}

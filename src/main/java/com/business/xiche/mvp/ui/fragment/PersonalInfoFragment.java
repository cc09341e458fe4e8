/*
 * Shows the signed-in user's profile (phone, nickname, sex, avatar) and sends the user's edits
 * through ProfilePresenter. lazyLoad and any UpdateUserInfoEvent call loadUserInfo, and the
 * presenter fills the screen by calling showUserInfo. Tapping a row opens the nickname dialog or
 * the sex popup; either choice calls updateProfile. Each updateProfile call sends both nickname
 * and sex, so the value not being edited is read back from what showUserInfo last displayed.
 * Tapping the avatar row asks for storage and then camera permission, opens the image picker, and
 * uploads the chosen file when onActivityResult receives request code 188.
 */
package com.business.xiche.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrovex.xiche.framework.base.fragment.BaseFragment;
import com.selrovex.xiche.framework.utils.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.business.xiche.R;
import com.business.xiche.app.event.UpdateUserInfoEvent;
import com.business.xiche.mvp.contract.ProfileContract;
import com.business.xiche.mvp.model.api.ApiUrl;
import com.business.xiche.mvp.model.repository.ProfileRepository;
import com.business.xiche.mvp.model.entity.UserInfoJson;
import com.business.xiche.mvp.presenter.ProfilePresenter;
import com.business.xiche.mvp.ui.dialog.SelectSexDialogFragment;
import com.business.xiche.mvp.ui.dialog.UpdateNameDialogFragment;
import com.business.xiche.mvp.ui.popupWin.SexChoosePopup;
import com.business.xiche.mvp.ui.widget.GlideCircleTransform;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:个人信息
 */
public class PersonalInfoFragment extends BaseFragment implements ProfileContract.ProfileView {

    /**
     * Filled by Glide in showUserInfo, and only when the avatar URL is non-empty.
     */
    @BindView(R.id.ivUserImg)
    ImageView ivUserImg;

    /**
     * Tapping this row starts the permission chain that leads to the image picker.
     */
    @BindView(R.id.lluserImg)
    LinearLayout lluserImg;

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.llZhangHao)
    LinearLayout llZhangHao;
    /**
     * This label also holds the current nickname, which the sex popup and sex dialog send back
     * unchanged with each sex update.
     */
    @BindView(R.id.tvNiCheng)
    TextView tvNiCheng;
    @BindView(R.id.llNeCheng)
    LinearLayout llNeCheng;
    /**
     * The name dialog reads this label back to recover the sex code, so its text must match the
     * labels set in showUserInfo.
     */
    @BindView(R.id.tvXingBie)
    TextView tvXingBie;
    @BindView(R.id.llXingBie)
    LinearLayout llXingBie;

    /**
     * Both gestures are switched off in initView, so this layout never starts a reload itself.
     */
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;


    /**
     * Takes no arguments; the screen's state comes from the presenter once lazyLoad runs.
     */
    public static PersonalInfoFragment newInstance() {
        PersonalInfoFragment fragment = new PersonalInfoFragment();
        return fragment;
    }

    /**
     * Created once in initView and reused. showUpdateNameDialog checks isAdded before showing it
     * again.
     */
    private UpdateNameDialogFragment nameDialog;
    /**
     * Created and given a listener in initView, but nothing in this class shows it.
     */
    private SelectSexDialogFragment sexDialog;
    /**
     * Created in initView with the fragment's root view; createDialog runs there once, before any
     * show() from onViewClicked.
     */
    private SexChoosePopup sexPopup;

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // Builds the sex popup and both dialogs and attaches their listeners. This must run before
        // onViewClicked, because that method uses sexPopup and nameDialog without null checks.
        sexPopup = new SexChoosePopup(view);
        sexPopup.setListener(new SexChoosePopup.SexChoosePopupListener() {
            @Override
            public void onNanClick() {
                // Male sends code "1" and female (onNvClick) sends "2". Both send the current
                // nickname from tvNiCheng so the name stays the same.
                sexPopup.dismiss();

                ((ProfilePresenter) presenter).updateProfile(tvNiCheng.getText().toString().trim(), "1");
            }

            @Override
            public void onNvClick() {
                sexPopup.dismiss();

                ((ProfilePresenter) presenter).updateProfile(tvNiCheng.getText().toString().trim(), "2");
            }

            @Override
            public void onCancelClick() {
                sexPopup.dismiss();
            }
        });

        // Must be called before sexPopup.show() in onViewClicked.
        sexPopup.createDialog();

        // With refresh and load-more both off, reloads come only from lazyLoad and
        // onUpdateUserInfoEvent.
        twinklingRefreshLayout.setEnableRefresh(false);
        twinklingRefreshLayout.setEnableLoadmore(false);

        nameDialog = new UpdateNameDialogFragment();
        // An empty name is ignored. The sex code comes from the label showUserInfo wrote: "男"
        // sends "1", "女" sends "2", and any other label, including "未设置", sends "0". Those labels
        // must stay in step with the switch in showUserInfo.
        nameDialog.setOnCommitListener(new UpdateNameDialogFragment.OnCommitListener() {
            @Override
            public void onCommit(View v, String text) {
                if (!TextUtils.isEmpty(text)) {
                    String numSex = tvXingBie.getText().toString().trim();
                    numSex = numSex.equals("男") ? "1" : numSex.equals("女") ? "2" : "0";
                    ((ProfilePresenter) presenter).updateProfile(text, numSex);
                }
            }
        });

        sexDialog = new SelectSexDialogFragment();
        // The selected position is sent as the sex code as it stands; for example, position 2
        // sends "2". The nickname is passed through unchanged.
        sexDialog.setOnSexSelectedListener(new SelectSexDialogFragment.OnSexSelectedListener() {
            @Override
            public void onSexSelected(View v, String text, int position) {
                ((ProfilePresenter) presenter).updateProfile(tvNiCheng.getText().toString().trim(), String.valueOf(position));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_info;
    }

    /**
     * Runs the first profile load; the result arrives in showUserInfo.
     */
    @Override
    public void lazyLoad() {
        ((ProfilePresenter) presenter).loadUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. A cancelled or failed pick does nothing.
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Matches forResult(188) in openImagePicker; other request codes are ignored.
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used. The path depends on its flags: the cut
                    // path when cut but not compressed, the compressed path whenever compressed,
                    // and the original path otherwise.
                    LocalMedia media = selectList.get(0);
                    String fileName;
                    String desc;
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        desc = "裁剪过,";
                        fileName = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        desc = "压缩过,或者裁剪同时压缩过,以最终压缩过图片为准,";
                        fileName = media.getCompressPath();
                    } else {
                        // 原图
                        desc = "原图,";
                        fileName = media.getPath();
                    }
                    Logger.i(desc + "选择图片结果：" + selectList + "-->>" + fileName);
                    ((ProfilePresenter) presenter).uploadAvatar(fileName);
                    break;
            }
        }
    }

    /**
     * The isAdded guard stops a second tap from showing the same dialog fragment instance again
     * while it is still attached.
     */
    private void showUpdateNameDialog() {
        if (!nameDialog.isAdded()) {
            nameDialog.show(getFragmentManager(), UpdateNameDialogFragment.class.getSimpleName());
        }
    }

    /**
     * Any UpdateUserInfoEvent reloads the profile on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfoEvent(UpdateUserInfoEvent event) {
        ((ProfilePresenter) presenter).loadUserInfo();
    }

    /**
     * Sex code 1 shows "男", 2 shows "女", and any other value (for example 0) shows "未设置". The name
     * dialog maps these labels back to "1", "2" and "0".
     */
    @Override
    public void showUserInfo(UserInfoJson userInfoJson) {
        UserInfoJson.UserBean userBean = userInfoJson.getUser();
        String mobile = userBean.getMobile();
        String avatarUrl = userBean.getAvatar();
        tvPhone.setText(mobile);
        String nickName = userBean.getNickname();
        tvNiCheng.setText(nickName);

        String sex = null;
        switch (userBean.getSex()) {
            case 1:
                sex = "男";
                break;
            case 2:
                sex = "女";
                break;
            default:
                sex = "未设置";
        }

        tvXingBie.setText(sex);

        // When the avatar is empty, no request is made and the image view keeps what it already
        // showed.
        if (!TextUtils.isEmpty(avatarUrl)) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.touxaing)
                    .error(R.drawable.touxaing);// 设置错误图片
            // The request is tied to the host activity. The URL goes through ApiUrl.buildUrl, the
            // avatar is cropped and drawn as a circle, and the same drawable serves as placeholder
            // and error image.
            RequestManager requestManager = Glide.with(host);
            requestManager.load(ApiUrl.buildUrl(avatarUrl))
                    .apply(options.centerCrop().transform(new GlideCircleTransform()).priority(Priority.HIGH))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivUserImg);
        }
    }

    /**
     * All four rows are bound to this handler. Only the avatar, nickname and sex rows have a case
     * here.
     */
    @OnClick({R.id.lluserImg, R.id.llNeCheng, R.id.llXingBie, R.id.llZhangHao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lluserImg:
                requestImagePermissions();
                break;
            case R.id.llNeCheng:
                showUpdateNameDialog();
                break;
            case R.id.llXingBie:
                sexPopup.show();
                break;
        }
    }

    /**
     * Storage permission is requested first and camera permission only after it is granted. The
     * picker opens only when both are granted; a denial at either step shows a message and stops.
     */
    private void requestImagePermissions() {
        PermissionUtils.requestExternalStorage((new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                PermissionUtils.requestCamera((new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        openImagePicker();
                    }

                    @Override
                    public void onDenied() {
                        PersonalInfoFragment.this.showMessage("Request  launchCamera permissons failure");
                    }
                }), host.getPermissions(), host.app.getAppComponent().getRxErrorHandler());
            }

            @Override
            public void onDenied() {
                PersonalInfoFragment.this.showMessage("Request externalStorage permissons failure");
            }
        }), host.getPermissions(), host.app.getAppComponent().getRxErrorHandler());
    }

    /**
     * Camera output and compressed files both go to the app component's cache directory. The
     * picker allows exactly one image, with a 1:1 crop and compression turned on, so
     * onActivityResult usually receives the compressed path.
     */
    private void openImagePicker() {
        String path = host.app.getAppComponent().cacheFile().getAbsolutePath();
        // 进入相册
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
                .setOutputCameraPath(path)
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(true)
                .compressSavePath(path)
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
                .forResult(188);// 结果回调onActivityResult code
    }

    /**
     * Builds the presenter over a ProfileRepository from the app's repository manager. The rest of
     * the class casts presenter to ProfilePresenter, so this return type must stay in step with
     * those casts.
     */
    @Override
    public ProfilePresenter createPresenter() {
        ProfileRepository profileRepository = new ProfileRepository(component.getAppComponent().repositoryManager());
        return new ProfilePresenter(profileRepository, this, errorHandler,
                component.getAppComponent().appManager(), component);
    }
}

/*
 * Shop profile tab: createPresenter builds a ShopProfilePresenter over a ProfileQueryRepository,
 * and the fetched profile arrives through showUserInfo, which fills the five shop fields. The
 * toolbar edit button is the only click target and opens UploadShopInfoActivity. Loads go through
 * the null-guarded presenter, so nothing is fetched when createPresenter returned null.
 */
package com.business.xiche.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrovex.xiche.framework.base.fragment.BaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.business.xiche.R;
import com.business.xiche.app.event.UpdateUserInfoEvent;
import com.business.xiche.mvp.contract.ShopStatusContract;
import com.business.xiche.mvp.model.api.ApiUrl;
import com.business.xiche.mvp.model.repository.ProfileQueryRepository;
import com.business.xiche.mvp.model.entity.UserInfoJson;
import com.business.xiche.mvp.presenter.ShopProfilePresenter;
import com.business.xiche.mvp.ui.activity.UploadShopInfoActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shop management tab showing name, phone, address, hours and photo. It reloads on the first lazy
 * load and on every UpdateUserInfoEvent.
 */
public class TabShopFragment extends BaseFragment<ShopProfilePresenter> implements ShopStatusContract.UserInfoView {

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.etMingCheng)
    TextView etMingCheng;
    @BindView(R.id.etDianHua)
    TextView etDianHua;
    @BindView(R.id.etDiZhi)
    TextView etDiZhi;
    @BindView(R.id.etShiJian)
    TextView etShiJian;
    @BindView(R.id.btnSave)
    Button btnSave;

    public static TabShopFragment newInstance() {
        TabShopFragment fragment = new TabShopFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_shop;
    }

    @Override
    public ShopProfilePresenter createPresenter() {
        // Without a component or app component no presenter is built, and lazyLoad and the event
        // handler then do nothing.
        if (component != null && component.getAppComponent() != null) {
            ProfileQueryRepository shopRepository = new ProfileQueryRepository(component.getAppComponent().repositoryManager());
            return new ShopProfilePresenter(shopRepository, this, errorHandler, component.getAppComponent().appManager(), component);
        }
        return null;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        toolbarTitle.setText(getString(R.string.menDianGuanLi));
        // The edit action is made visible on this tab, and its clicks reach onViewClicked through
        // the @OnClick binding.
        tvEdit.setVisibility(View.VISIBLE);
    }

    @Override
    public void lazyLoad() {
        if (presenter != null) {
            presenter.checkShopStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfoEvent(UpdateUserInfoEvent event) {
        if (presenter != null) {
            presenter.checkShopStatus();
        }
    }

    @Override
    public void showUserInfo(UserInfoJson json) {
        // The shop name field is filled from the user's nickname and the phone field from mobile;
        // the values are set as received.
        UserInfoJson.UserBean user = json.getUser();
        String address = user.getAddress();
        String shop_image = user.getShop_image();
        String nickname = user.getNickname();
        String mobile = user.getMobile();
        String shop_hours = user.getShop_hours();
        etShiJian.setText(shop_hours);
        // The photo goes through a separate method because an empty path skips the request and
        // leaves ivPhoto unchanged.
        loadShopImage(shop_image);
        etMingCheng.setText(nickname);
        etDianHua.setText(mobile);
        etDiZhi.setText(address);
    }

    private void loadShopImage(String path) {
        if (!TextUtils.isEmpty(path)) {
            // The scale type is set on the view before the request, and Glide also center-crops
            // the image it delivers.
            ivPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
            // The request is tied to component rather than to host, and the launcher icon serves
            // as both placeholder and error image.
            RequestManager mManager = Glide.with(component);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher);
            mManager.load(ApiUrl.buildUrl(path))
                    .apply(requestOptions
                            .centerCrop()
                            .priority(Priority.HIGH))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivPhoto);
        }
    }


    @OnClick({R.id.tvEdit})
    public void onViewClicked(View view) {
        // tvEdit is the only id bound to this method, so any click here opens the shop info upload
        // screen.
        switch (view.getId()) {
            case R.id.tvEdit:
                UploadShopInfoActivity.start(host);
                break;
        }
    }
}

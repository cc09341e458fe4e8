/*
 * Shop-status screen. lazyLoad asks ShopStatusPresenter to check the status, the customer-service
 * row places a phone call, and the change-account text logs out through the same presenter.
 */
package com.business.xiche.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrovex.xiche.framework.base.fragment.BaseFragment;
import com.selrovex.xiche.framework.utils.PhoneUtils;
import com.business.xiche.R;
import com.business.xiche.mvp.contract.ShopStatusContract;
import com.business.xiche.mvp.model.repository.UserInfoRepository;
import com.business.xiche.mvp.presenter.ShopStatusPresenter;

public class ShenHeFragment extends BaseFragment implements ShopStatusContract.ShopStatusView {


  @BindView(R.id.llShenHeZhong)
  LinearLayout llShenHeZhong;
  @BindView(R.id.ivFillInfo)
  ImageView ivFillInfo;
  @BindView(R.id.llKeFu)
  LinearLayout llKeFu;

  public static ShenHeFragment newInstance() {
    ShenHeFragment shenHeFragment = new ShenHeFragment();
    return shenHeFragment;
  }

  @Override
  public void initView(View view, ViewGroup container, Bundle savedInstanceState) {

  }


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_shenhe;
  }

  @Override
  public Object createPresenter() {

    // The ShopStatusPresenter casts in lazyLoad and onViewClicked depend on the presenter being
    // the object that buildPresenter creates.
    return buildPresenter();
  }

  /**
   * Starts the status check as soon as lazy loading runs, with no input taken from the view.
   */
  @Override
  public void lazyLoad() {
    ((ShopStatusPresenter) presenter).checkShopStatus();
  }

  @OnClick({R.id.llShenHeZhong, R.id.ivFillInfo, R.id.llKeFu, R.id.tvChangeAccount})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.llKeFu:
        // Starts a phone call to a fixed number through PhoneUtils.
        PhoneUtils.call(host, "4000000000");
        break;
      // The fragment has no field for tvChangeAccount, and this click id is the only place it is
      // reached.
      case R.id.tvChangeAccount:
        ((ShopStatusPresenter) presenter).logout();
        break;
    }
  }

  public ShopStatusPresenter buildPresenter() {
    // The repository and the presenter both take managers from the app component, and the fragment
    // passes itself as the view.
    UserInfoRepository userInfoRepository = new UserInfoRepository(component.getAppComponent().repositoryManager());
    return new ShopStatusPresenter(userInfoRepository, this, errorHandler,
      component.getAppComponent().appManager(), component);
  }
}

/*
 * Personal tab view in a presenter/view pair: createPresenter builds a GiftPresenter over a
 * ShopGiftRepository, and the presenter reports back through showUserInfo, showGiftCount and
 * finishRefresh. Loads start from lazyLoad, from a pull on the refresh layout and from EventBus
 * events delivered on the main thread. The customer-service popup is built in initView, and
 * showUserInfo later stores the manager phone as its tag, which the business-contact button dials.
 * Entries for the profile, the balance and settlement ask App.requireLogin first and send the user
 * to the login screen when it returns false.
 */
package com.business.xiche.mvp.ui.fragment;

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
import com.selrovex.xiche.framework.utils.PhoneUtils;
import com.selrovex.xiche.framework.utils.PreferenceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.business.xiche.R;
import com.business.xiche.app.App;
import com.business.xiche.app.event.UpdateUserInfoEvent;
import com.business.xiche.app.event.OrderConfirmedEvent;
import com.business.xiche.app.event.WithdrawEvent;
import com.business.xiche.app.utils.JsonUtils;
import com.business.xiche.mvp.contract.GiftContract;
import com.business.xiche.mvp.model.api.ApiUrl;
import com.business.xiche.mvp.model.repository.ShopGiftRepository;
import com.business.xiche.mvp.model.entity.UserInfoJson;
import com.business.xiche.mvp.presenter.GiftPresenter;
import com.business.xiche.mvp.ui.activity.FanKuiActivity;
import com.business.xiche.mvp.ui.activity.LoginDXActivity;
import com.business.xiche.mvp.ui.activity.PersonalInfoActivity;
import com.business.xiche.mvp.ui.activity.SettingActivity;
import com.business.xiche.mvp.ui.activity.YuEActivity;
import com.business.xiche.mvp.ui.popupWin.KeFuPopup;
import com.business.xiche.mvp.ui.widget.GlideCircleTransform;
import com.business.xiche.mvp.ui.widget.RefreshLoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Personal tab showing the profile, balances and gift count. Pull-to-refresh and the first lazy
 * load reload status and gift count. OrderConfirmedEvent, WithdrawEvent and UpdateUserInfoEvent events reload the status only.
 */
public class TabPersonalFragment extends BaseFragment<GiftPresenter> implements GiftContract.GiftView {
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.ivUserImg)
    ImageView ivUserImg;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.llPersonal)
    LinearLayout llPersonal;
    @BindView(R.id.tvYuE)
    TextView tvYuE;
    @BindView(R.id.tvYuCunYuE)
    TextView tvYuCunYuE;
    @BindView(R.id.llRenZheng)
    LinearLayout llRenZheng;
    @BindView(R.id.llSetting)
    LinearLayout llSetting;
    @BindView(R.id.llFanKui)
    LinearLayout llFanKui;
    @BindView(R.id.llKeFu)
    LinearLayout llKeFu;
    @BindView(R.id.tvGiftCount)
    TextView tvGiftCount;
    /**
     * Created once in initView; its tag holds the manager phone from the latest showUserInfo and
     * is read by onYeWuClick.
     */
    private KeFuPopup popup;

    public static TabPersonalFragment newInstance() {
        TabPersonalFragment fragment = new TabPersonalFragment();
        return fragment;
    }

    /**
     * Only pull-down refresh is offered, since load-more is switched off. A pull starts both
     * loads, and finishRefresh ends the animation.
     */
    private void initRefreshLayout() {
        RefreshLoadingView headView = new RefreshLoadingView(host);
        headView.setArrowResource(R.drawable.arrow);
        headView.setTextColor(0xff745D5C);
        twinklingRefreshLayout.setHeaderView(headView);
        twinklingRefreshLayout.setEnableLoadmore(false);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                presenter.checkShopStatus();
                presenter.loadGiftCount();
            }
        });
    }


    /**
     * The null check covers the case where createPresenter returned null. The gift count is not
     * reloaded here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnHeXiaoEvent(OrderConfirmedEvent event) {
        if (presenter != null) {
            presenter.checkShopStatus();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_personal;
    }

    @Override
    public GiftPresenter createPresenter() {
        // The presenter exists only when both the component and its app component are present;
        // otherwise null is returned and every null-guarded load in this class does nothing.
        if (component != null && component.getAppComponent() != null) {
            ShopGiftRepository giftRepository = new ShopGiftRepository(component.getAppComponent().repositoryManager());
            return new GiftPresenter(giftRepository, this, errorHandler, component.getAppComponent().appManager(), component);
        }
        return null;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        toolbarTitle.setText(getString(R.string.wode));
        initRefreshLayout();
        // The listener is set before createDialog runs, so the dialog is built with its callbacks
        // already in place.
        popup = new KeFuPopup(view);
        popup.setListener(new KeFuPopup.KeFuPopupListener() {
            @Override
            public void onKeFuClick() {
                PhoneUtils.call(host, "4000000000");
            }

            @Override
            public void onYeWuClick() {
                String tag = popup.getTag();
                // TextUtils.isEmpty also treats null as empty, so a missing tag and a "0" tag both
                // show the R.string.lianXiZongBu message instead of dialing.
                if (TextUtils.isEmpty(tag) || "0".equals(tag)) {
                    TabPersonalFragment.this.showMessage(getString(R.string.lianXiZongBu));
                } else {
                    PhoneUtils.call(host, tag);
                }
            }
        });
        popup.createDialog();
    }

    @Override
    public void lazyLoad() {
        // The first lazy load fetches both the shop status and the gift count, and is skipped when
        // createPresenter returned null.
        if (presenter != null) {
            presenter.checkShopStatus();
            presenter.loadGiftCount();
        }
    }

    @OnClick({R.id.llPersonal, R.id.llYuE, R.id.llSetting, R.id.llFanKui, R.id.llKeFu, R.id.tvJieSuan, R.id.llRenZheng})
    public void onViewClicked(View view) {
        // Dispatch is by view id; the profile, balance and settlement entries check login first,
        // while settings, feedback and the popup open directly.
        switch (view.getId()) {
            case R.id.llPersonal:
                // requireLogin is reached through a cast of component to App; when it returns
                // false the login screen opens and return skips the target screen.
                if (!((App)component).requireLogin(host)) {
                    //未登录
                    LoginDXActivity.start(host);
                    return;
                }
                PersonalInfoActivity.start(host);
                break;
            case R.id.llYuE:
                if (!((App)component).requireLogin(host)) {
                    //未登录
                    LoginDXActivity.start(host);
                    return;
                }
                YuEActivity.start(host);
                break;
            case R.id.llSetting:
                SettingActivity.start(host);
                break;
            case R.id.llFanKui:
                FanKuiActivity.start(host);
                break;
            // The popup was created in initView, so this only shows the existing dialog.
            case R.id.llKeFu:
                popup.show();
                break;
            // llRenZheng is bound to this method but has no case, so its clicks end the switch
            // with no action.
            case R.id.tvJieSuan:
                boolean loggedIn = ((App) component).requireLogin(host);
                if (!loggedIn) {
                    //未登录
                    LoginDXActivity.start(host);
                } else {
                    // The count is read back from the label as last set by showGiftCount, trimmed,
                    // and the presenter decides what to do with it.
                    String giftCount = tvGiftCount.getText().toString().trim();
                    presenter.checkGiftCount(giftCount);
                }
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTiXianEvent(WithdrawEvent event) {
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
    public void showGiftCount(String result) {
        // An empty result keeps the previous count, and the null check covers a callback that
        // arrives after the views were unbound.
        if (tvGiftCount != null && !TextUtils.isEmpty(result)) {
            tvGiftCount.setText(result);
        }
    }

    @Override
    public void finishRefresh() {
        // The base class handles its own finishing first; the layout is then told to stop its
        // refresh animation if it is still bound.
        super.finishRefresh();
        if (twinklingRefreshLayout != null) {
            twinklingRefreshLayout.finishRefreshing();
        }
    }

    @Override
    public void showUserInfo(UserInfoJson accountInfo) {
        // The whole response is cached as JSON under "SP_user_info" before any field is read.
        PreferenceUtils.putString(component, "SP_user_info", JsonUtils.toJson(accountInfo));
        UserInfoJson.UserBean user = accountInfo.getUser();
        final String manager_phone = user.getManager_phone();
        // Stored on the popup so onYeWuClick can dial the manager without another request.
        popup.setTag(manager_phone);
        String avatar = user.getAvatar();
        String nickname = user.getNickname();
        String username = user.getUsername();
        String mobile = user.getMobile();
        String money = user.getMoney();
        String card_money = user.getCard_money();
        // Both amounts are shown with the yuan sign appended; money "12.50" is shown as "12.50元".
        tvYuCunYuE.setText(card_money + "元");
        // The nickname is preferred; a null or empty nickname falls back to the username.
        String name = !TextUtils.isEmpty(nickname) ?
                nickname : username;
        tvUserName.setText(name);
        tvMobile.setText(mobile);
        tvYuE.setText(money + "元");
        // With an empty avatar no request is made and ivUserImg keeps whatever it already showed.
        if (!TextUtils.isEmpty(avatar)) {
            //头像
            RequestManager mManager = Glide.with(host);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.touxaing)
                    .error(R.drawable.touxaing);
            // The avatar path is turned into a full URL, center-cropped, then clipped to a circle,
            // with the same drawable used as placeholder and on error.
            mManager.load(ApiUrl.buildUrl(avatar))
                    .apply(requestOptions
                            .centerCrop()
                            .transform(new GlideCircleTransform())
                            .priority(Priority.HIGH))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivUserImg);
        }

    }

}

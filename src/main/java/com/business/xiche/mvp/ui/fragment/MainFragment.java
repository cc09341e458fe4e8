/*
 * Shows a three-tab screen whose pages are TabMainFragment, TabShopFragment and
 * TabPersonalFragment, and lets other code switch pages by posting a ChangePageEvent. initView
 * builds the title, icon and fragment arrays in one shared index order, adds custom tab views and
 * wires the ViewPager and TabLayout to follow each other. lazyLoad asks for storage and
 * phone-state permissions a second after the screen is first shown. The event handler moves the
 * pager only while the view fields are bound.
 */
package com.business.xiche.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selrovex.xiche.framework.base.adapter.TabPagerAdapter;
import com.selrovex.xiche.framework.base.fragment.BaseFragment;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.selrovex.xiche.framework.utils.PermissionUtils;
import com.selrovex.xiche.framework.utils.RxUtils;
import com.business.xiche.R;
import com.business.xiche.app.event.ChangePageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen with three tabs. The tab position is also the page index that onChangePageEvent takes
 * from ChangePageEvent.
 */
public class MainFragment extends BaseFragment {

  @BindView(R.id.viewPager)
  ViewPager mViewPager;

  @BindView(R.id.tabLayout)
  TabLayout mTabLayout;


  /**
   * This screen has no presenter of its own, so null is returned here.
   */
  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  public static MainFragment newInstance() {
    return new MainFragment();
  }

  @Override
  @SuppressLint("RestrictedApi")
  public void initView(View view, ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The icon array, the title array and the fragment list share an index order, so position 0 is
    // main, 1 is shop and 2 is personal in all three.
    final int[] tabIconList = {R.drawable.tab_main, R.drawable.tab_shop, R.drawable.tab_personal};
    final int[] tabTitleList = {R.string.main, R.string.menDian, R.string.my};
    final String[] tabTitles = new String[tabTitleList.length];
    for (int i = 0; i < tabTitleList.length; i++) {
      // The pager adapter needs resolved strings, while addTabs sets the title by resource id,
      // which is why both arrays are kept.
      tabTitles[i] = getString(tabTitleList[i]);
    }
    final List<BaseFragment> fragmentList = new ArrayList<>();
    fragmentList.add(TabMainFragment.newInstance());
    fragmentList.add(TabShopFragment.newInstance());
    fragmentList.add(TabPersonalFragment.newInstance());
    // Tabs are added from the id arrays before the adapter is set, so the tab count comes from
    // iconList and not from the adapter.
    addTabs(mTabLayout, getLayoutInflater(savedInstanceState), tabTitleList, tabIconList);
    mViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragmentList, tabTitles));
    // These two listeners link the controls in both directions: a swipe selects the matching tab,
    // and a tab tap moves the pager.
    mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    mTabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
  }


  @Override
  protected boolean isNestedLazy() {
    return true;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_main;
  }

  @Override
  public void lazyLoad() {
    // Permissions are requested one second after the fragment is first shown
    RxUtils.runDelayed(ignored -> {
      // Nothing needs to happen on grant; only a denial is reported to the user.
      PermissionUtils.requestExternalStorage(new PermissionUtils.PermissionCallback() {
        @Override
        public void onGranted() {
        }

        @Override
        public void onDenied() {
          showMessage("Request  externalStorage permissons failure");
        }
      }, host.getRxPermissions(), errorHandler);
      //申请  READ_PHONE_STATE 权限
      PermissionUtils.requestReadPhoneState(new PermissionUtils.PermissionCallback() {
        @Override
        public void onGranted() {
        }

        @Override
        public void onDenied() {
          showMessage("Request  readPhonestate permissons failure");
        }
      }, host.getRxPermissions(), errorHandler);
    }, 1000, fragment, errorHandler);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onChangePageEvent(ChangePageEvent event) {
    // The field is null before the views are bound and after they are unbound, so events in those
    // windows are ignored. The page is used directly as the ViewPager index (0 main, 1 shop, 2
    // personal). ViewPager clamps values outside that range.
    if (mViewPager != null) {
      mViewPager.setCurrentItem(event.getPage());
    }
  }

  /**
   * The loop runs over iconList.length, so titleList must have at least as many entries or the
   * title lookup throws ArrayIndexOutOfBoundsException.
   */
  private void addTabs(@NonNull TabLayout tabLayout, @NonNull LayoutInflater inflater, @NonNull int[] titleList, @NonNull int[] iconList) {
    for (int i = 0; i < iconList.length; i++) {
      final TabLayout.Tab tab = tabLayout.newTab();
      // Each tab gets its own freshly inflated view, with no parent, because setCustomView
      // attaches it to the tab.
      final View rootView = inflater.inflate(R.layout.tab_custom, null);
      tab.setCustomView(rootView);
      TextView tv = rootView.findViewById(R.id.tv_tab);
      tv.setText(titleList[i]);
      ImageView img = rootView.findViewById(R.id.img_tab);
      img.setImageResource(iconList[i]);
      tabLayout.addTab(tab);
    }
  }

}

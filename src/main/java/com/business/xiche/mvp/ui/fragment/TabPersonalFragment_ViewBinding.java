/*
 * Binds the TabPersonalFragment layout to the fragment: thirteen views are assigned to its fields,
 * and seven clickable views send clicks to its single onViewClicked. Five of the clickable views
 * are also fields, while tvJieSuan and llYuE are click-only and set no fragment field. Every
 * clickable view is also kept here so unbind can detach its listener. unbind nulls the fragment's
 * fields, then removes all seven listeners, and throws if called a second time.
 */
package com.business.xiche.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.xiche.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TabPersonalFragment_ViewBinding implements Unbinder {
  private TabPersonalFragment target;

  /**
   * Each *View field keeps the plain clicked view only so unbind can remove its listener.
   */
  private View llPersonalView;

  private View llRenZhengView;

  private View llSettingView;

  private View llFanKuiView;

  private View llKeFuView;

  private View tvJieSuanView;

  private View llYuEView;

  @UiThread
  public TabPersonalFragment_ViewBinding(final TabPersonalFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required; a layout without one of these ids makes ButterKnife throw, naming
    // the field from the quoted text.
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.ivUserImg, "field 'ivUserImg'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    // Clickable fields are found as plain Views, cast into the fragment field, and the uncast
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.llPersonal, "field 'llPersonal' and method 'onViewClicked'");
    target.llPersonal = Utils.castView(view, R.id.llPersonal, "field 'llPersonal'", LinearLayout.class);
    llPersonalView = view;
    // The debounced listener forwards a click once per main-thread pass to onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYuE = Utils.findRequiredViewAsType(source, R.id.tvYuE, "field 'tvYuE'", TextView.class);
    target.tvYuCunYuE = Utils.findRequiredViewAsType(source, R.id.tvYuCunYuE, "field 'tvYuCunYuE'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRenZheng, "field 'llRenZheng' and method 'onViewClicked'");
    target.llRenZheng = Utils.castView(view, R.id.llRenZheng, "field 'llRenZheng'", LinearLayout.class);
    llRenZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSetting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.llSetting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFanKui, "field 'llFanKui' and method 'onViewClicked'");
    target.llFanKui = Utils.castView(view, R.id.llFanKui, "field 'llFanKui'", LinearLayout.class);
    llFanKuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llKeFu, "field 'llKeFu' and method 'onViewClicked'");
    target.llKeFu = Utils.castView(view, R.id.llKeFu, "field 'llKeFu'", LinearLayout.class);
    llKeFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tvGiftCount, "field 'tvGiftCount'", TextView.class);
    // The description names only the method because no fragment field exists for this view; the
    // View is still kept so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tvJieSuan, "method 'onViewClicked'");
    tvJieSuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only binding as tvJieSuan: the fragment gets clicks from llYuE but no field for
    // it.
    view = Utils.findRequiredView(source, R.id.llYuE, "method 'onViewClicked'");
    llYuEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabPersonalFragment target = this.target;
    // target is cleared just after this check, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The thirteen fields are nulled first; the fragment's null checks in showGiftCount and
    // finishRefresh rely on these becoming null.
    target.twinklingRefreshLayout = null;
    target.toolbarTitle = null;
    target.ivUserImg = null;
    target.tvUserName = null;
    target.tvMobile = null;
    target.llPersonal = null;
    target.tvYuE = null;
    target.tvYuCunYuE = null;
    target.llRenZheng = null;
    target.llSetting = null;
    target.llFanKui = null;
    target.llKeFu = null;
    target.tvGiftCount = null;

    // Listeners are removed so the views no longer hold the listeners that capture the fragment.
    llPersonalView.setOnClickListener(null);
    llPersonalView = null;
    llRenZhengView.setOnClickListener(null);
    llRenZhengView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llFanKuiView.setOnClickListener(null);
    llFanKuiView = null;
    llKeFuView.setOnClickListener(null);
    llKeFuView = null;
    tvJieSuanView.setOnClickListener(null);
    tvJieSuanView = null;
    llYuEView.setOnClickListener(null);
    llYuEView = null;
  }
}

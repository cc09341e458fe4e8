/*
 * Connects SettingFragment to its layout. The constructor looks up seven required views by id and
 * stores each one in the fragment's matching field. It attaches a debouncing click listener to six
 * of them, which forwards the clicked view to onViewClicked(View). tvVersion is only looked up, so
 * it gets neither a listener nor a separate view reference. unbind nulls all seven fields and
 * detaches the six listeners, and it succeeds only once.
 */
package com.business.xiche.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.xiche.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, so a second unbind throws IllegalStateException.
   */
  private SettingFragment target;

  /**
   * The six view fields mirror the clickable views so their listeners can be detached in unbind,
   * even after the fragment's fields are cleared.
   */
  private View llUpdatePwdView;
  private View llClearCacheView;
  private View llAboutView;
  private View btnExitLoginView;
  private View llCheckVersionView;
  private View llFuWuXieYiView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and the method in that error. castView then checks that the view is a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.llUpdatePwd, "field 'llUpdatePwd' and method 'onViewClicked'");
    target.llUpdatePwd = Utils.castView(view, R.id.llUpdatePwd, "field 'llUpdatePwd'", LinearLayout.class);
    llUpdatePwdView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid repeated
    // taps are not all delivered to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llClearCache, "field 'llClearCache' and method 'onViewClicked'");
    target.llClearCache = Utils.castView(view, R.id.llClearCache, "field 'llClearCache'", LinearLayout.class);
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAbout, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.llAbout, "field 'llAbout'", LinearLayout.class);
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExitLogin, "field 'btnExitLogin' and method 'onViewClicked'");
    target.btnExitLogin = Utils.castView(view, R.id.btnExitLogin, "field 'btnExitLogin'", Button.class);
    btnExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up with a type check only, and clicks on it are not handled.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCheckVersion, "field 'llCheckVersion' and method 'onViewClicked'");
    target.llCheckVersion = Utils.castView(view, R.id.llCheckVersion, "field 'llCheckVersion'", LinearLayout.class);
    llCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFuWuXieYi, "field 'llFuWuXieYi' and method 'onViewClicked'");
    target.llFuWuXieYi = Utils.castView(view, R.id.llFuWuXieYi, "field 'llFuWuXieYi'", LinearLayout.class);
    llFuWuXieYiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // Guards against a second unbind: target is cleared right after this check, so only the first
    // call passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llUpdatePwd = null;
    target.llClearCache = null;
    target.llAbout = null;
    target.btnExitLogin = null;
    target.tvVersion = null;
    target.llCheckVersion = null;
    target.llFuWuXieYi = null;

    // Removing the listeners drops the references to the fragment that they hold through the
    // captured target.
    llUpdatePwdView.setOnClickListener(null);
    llUpdatePwdView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    btnExitLoginView.setOnClickListener(null);
    btnExitLoginView = null;
    llCheckVersionView.setOnClickListener(null);
    llCheckVersionView = null;
    llFuWuXieYiView.setOnClickListener(null);
    llFuWuXieYiView = null;
  }
}

/*
 * Binds a LoginFragment's layout to its fields and sends clicks from five views to the fragment's
 * single onViewClicked handler. The constructor looks up each view by id in the given root, stores
 * it on the fragment and, for each clickable view, keeps its own reference here. unbind later uses
 * those references to detach the listeners and clears the fragment's fields. The order is fixed:
 * construct once, unbind once, because a second unbind throws.
 */
package com.business.xiche.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.xiche.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * The fragment has a field for this view too, but unbind clears that field first, so this copy
   * is what lets it still reach the view and remove its listener.
   */
  private View btnLoginView;

  private View tvRegiestView;

  private View tvDuanXinDengLvView;

  private View tvTiaoKuanView;

  private View llKeFuView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View views;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not the
    // stated class, so a layout change surfaces here rather than as a later null.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPWD = Utils.findRequiredViewAsType(source, R.id.etPWD, "field 'etPWD'", EditText.class);
    views = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(views, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = views;
    // Each listener captures the final target parameter rather than the field, so clicks keep
    // reaching the fragment until unbind removes the listener.
    views.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    views = Utils.findRequiredView(source, R.id.tvRegiest, "field 'tvRegiest' and method 'onViewClicked'");
    target.tvRegiest = Utils.castView(views, R.id.tvRegiest, "field 'tvRegiest'", TextView.class);
    tvRegiestView = views;
    views.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    views = Utils.findRequiredView(source, R.id.tvDuanXinDengLv, "field 'tvDuanXinDengLv' and method 'onViewClicked'");
    target.tvDuanXinDengLv = Utils.castView(views, R.id.tvDuanXinDengLv, "field 'tvDuanXinDengLv'", TextView.class);
    tvDuanXinDengLvView = views;
    views.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox is bound as a field only; it gets no click listener and so needs no separate
    // view reference.
    target.cbAcceptTiaoKuan = Utils.findRequiredViewAsType(source, R.id.cbAcceptTiaoKuan, "field 'cbAcceptTiaoKuan'", CheckBox.class);
    views = Utils.findRequiredView(source, R.id.tvTiaoKuan, "field 'tvTiaoKuan' and method 'onViewClicked'");
    target.tvTiaoKuan = Utils.castView(views, R.id.tvTiaoKuan, "field 'tvTiaoKuan'", TextView.class);
    tvTiaoKuanView = views;
    views.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view has no field on the fragment, only the click handler, so the reference below is
    // the only one the binding holds.
    views = Utils.findRequiredView(source, R.id.llKeFu, "method 'onViewClicked'");
    llKeFuView = views;
    views.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // this.target doubles as the "still bound" flag, which is why it is cleared before anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPWD = null;
    target.btnLogin = null;
    target.tvRegiest = null;
    target.tvDuanXinDengLv = null;
    target.cbAcceptTiaoKuan = null;
    target.tvTiaoKuan = null;

    // Removing each listener drops the anonymous class that captured the fragment, so views that
    // outlive the binding stop calling into it.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegiestView.setOnClickListener(null);
    tvRegiestView = null;
    tvDuanXinDengLvView.setOnClickListener(null);
    tvDuanXinDengLvView = null;
    tvTiaoKuanView.setOnClickListener(null);
    tvTiaoKuanView = null;
    llKeFuView.setOnClickListener(null);
    llKeFuView = null;
  }
}

/*
 * Wires LoginDXFragment's views from an inflated layout and removes that wiring on unbind. The
 * constructor looks up each required view, casting those that back fields, and gives six of them a
 * debouncing click listener that forwards the clicked view to onViewClicked. Each clickable view
 * is also kept in a field of this class, so that unbind can detach its listener after the
 * fragment's fields are nulled.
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

public class LoginDXFragment_ViewBinding implements Unbinder {
  private LoginDXFragment target;

  /**
   * These six references exist so unbind can remove their listeners; the fragment itself has no
   * field for the customer-service view.
   */
  private View viewBtnGetVerfyCode;

  private View viewBtnLogin;

  private View viewTvRegiest;

  private View viewTvMiMaDenglv;

  private View viewTvTiaoKuan;

  private View viewLlKeFu;

  @UiThread
  public LoginDXFragment_ViewBinding(final LoginDXFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is looked up once, cast into the fragment
    // field, stored for unbind, then given its listener.
    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etVerfyCode = Utils.findRequiredViewAsType(source, R.id.etVerfyCode, "field 'etVerfyCode'", EditText.class);
    // The description names both the field and the method, and it is what the lookup reports if
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btnGetVerfyCode, "field 'btnGetVerfyCode' and method 'onViewClicked'");
    target.btnGetVerfyCode = Utils.castView(view, R.id.btnGetVerfyCode, "field 'btnGetVerfyCode'", Button.class);
    viewBtnGetVerfyCode = view;
    // DebouncingOnClickListener collapses clicks that arrive in quick succession, so a fast double
    // tap is handled as one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegiest, "field 'tvRegiest' and method 'onViewClicked'");
    target.tvRegiest = Utils.castView(view, R.id.tvRegiest, "field 'tvRegiest'", TextView.class);
    viewTvRegiest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMiMaDenglv, "field 'tvMiMaDenglv' and method 'onViewClicked'");
    target.tvMiMaDenglv = Utils.castView(view, R.id.tvMiMaDenglv, "field 'tvMiMaDenglv'", TextView.class);
    viewTvMiMaDenglv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox has a field but no click wiring; the fragment sets its listener in initView.
    target.cbAcceptTiaoKuan = Utils.findRequiredViewAsType(source, R.id.cbAcceptTiaoKuan, "field 'cbAcceptTiaoKuan'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvTiaoKuan, "field 'tvTiaoKuan' and method 'onViewClicked'");
    target.tvTiaoKuan = Utils.castView(view, R.id.tvTiaoKuan, "field 'tvTiaoKuan'", TextView.class);
    viewTvTiaoKuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for clicks only, with no fragment field.
    view = Utils.findRequiredView(source, R.id.llKeFu, "method 'onViewClicked'");
    viewLlKeFu = view;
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
    LoginDXFragment target = this.target;
    // target is nulled first, so a second unbind throws instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerfyCode = null;
    target.btnGetVerfyCode = null;
    target.btnLogin = null;
    target.tvRegiest = null;
    target.tvMiMaDenglv = null;
    target.cbAcceptTiaoKuan = null;
    target.tvTiaoKuan = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes, which capture target.
    viewBtnGetVerfyCode.setOnClickListener(null);
    viewBtnGetVerfyCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvRegiest.setOnClickListener(null);
    viewTvRegiest = null;
    viewTvMiMaDenglv.setOnClickListener(null);
    viewTvMiMaDenglv = null;
    viewTvTiaoKuan.setOnClickListener(null);
    viewTvTiaoKuan = null;
    viewLlKeFu.setOnClickListener(null);
    viewLlKeFu = null;
  }
}

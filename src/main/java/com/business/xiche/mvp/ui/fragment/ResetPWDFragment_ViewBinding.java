/*
 * Connects a ResetPWDFragment to its inflated layout. The constructor finds six required views by
 * id, stores them in the fragment's fields, and sends clicks on the verify-code and commit buttons
 * to the fragment's single onViewClicked(View). unbind reverses this by clearing the fields and
 * the listeners, and it succeeds only once per binding.
 */
package com.business.xiche.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.xiche.R;

public class ResetPWDFragment_ViewBinding implements Unbinder {
  private ResetPWDFragment target;

  /**
   * Kept apart from the fragment's field so that unbind can still detach the listener after the
   * fragment's references have been nulled.
   */
  private View btnGetVerfyCodeView;
  private View btnCommitView;

  @UiThread
  public ResetPWDFragment_ViewBinding(final ResetPWDFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etVerfyCode = Utils.findRequiredViewAsType(source, R.id.etVerfyCode, "field 'etVerfyCode'", EditText.class);
    // Finds the view once for both the field and the click listener. The description string is
    // used only in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btnGetVerfyCode, "field 'btnGetVerfyCode' and method 'onViewClicked'");
    target.btnGetVerfyCode = Utils.castView(view, R.id.btnGetVerfyCode, "field 'btnGetVerfyCode'", Button.class);
    btnGetVerfyCodeView = view;
    // Both buttons call the same onViewClicked, so the fragment must tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPWD = Utils.findRequiredViewAsType(source, R.id.etPWD, "field 'etPWD'", EditText.class);
    target.etPWD2 = Utils.findRequiredViewAsType(source, R.id.etPWD2, "field 'etPWD2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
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
    ResetPWDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerfyCode = null;
    target.btnGetVerfyCode = null;
    target.etPWD = null;
    target.etPWD2 = null;
    target.btnCommit = null;

    btnGetVerfyCodeView.setOnClickListener(null);
    btnGetVerfyCodeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}

/*
 * Connects SaveZhangHaoFragment to its layout. It finds the two text fields and the save button by
 * id and forwards save-button clicks to the fragment's no-argument onViewClicked. On unbind it
 * clears those fields and the listener.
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

public class SaveZhangHaoFragment_ViewBinding implements Unbinder {
  private SaveZhangHaoFragment target;

  /**
   * Held here so that unbind can remove the click listener after the fragment's btnSave has been
   * nulled.
   */
  private View btnSaveView;

  @UiThread
  public SaveZhangHaoFragment_ViewBinding(final SaveZhangHaoFragment target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveZhangHaoFragment target = this.target;
    // Because target is nulled first, any later call fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etName = null;
    target.btnSave = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}

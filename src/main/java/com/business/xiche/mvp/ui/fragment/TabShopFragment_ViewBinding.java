/*
 * Binds TabShopFragment's view fields to views found in a source view and routes clicks on tvEdit
 * to onViewClicked; unbind reverses both. The constructor must run before the fragment touches
 * those fields, and unbind may run only once per binding, after which the fields are null.
 */
package com.business.xiche.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.xiche.R;

public class TabShopFragment_ViewBinding implements Unbinder {
  private TabShopFragment target;

  /**
   * Kept so unbind can detach the click listener, which holds the fragment, from the same view.
   */
  private View tvEditView;

  @UiThread
  public TabShopFragment_ViewBinding(final TabShopFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    // Each required lookup throws if the id is missing from source, quoting the given description
    // in the message.
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // Debouncing drops further clicks until a posted re-enable runs, so a double tap normally
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.etMingCheng = Utils.findRequiredViewAsType(source, R.id.etMingCheng, "field 'etMingCheng'", TextView.class);
    target.etDiZhi = Utils.findRequiredViewAsType(source, R.id.etDiZhi, "field 'etDiZhi'", TextView.class);
    target.etShiJian = Utils.findRequiredViewAsType(source, R.id.etShiJian, "field 'etShiJian'", TextView.class);
    target.etDianHua = Utils.findRequiredViewAsType(source, R.id.etDianHua, "field 'etDianHua'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabShopFragment target = this.target;
    // Clearing target before the fields makes a second unbind call fail here rather than run
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvEdit = null;
    target.ivPhoto = null;
    target.etMingCheng = null;
    target.etDiZhi = null;
    target.etShiJian = null;
    target.etDianHua = null;
    target.btnSave = null;

    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}

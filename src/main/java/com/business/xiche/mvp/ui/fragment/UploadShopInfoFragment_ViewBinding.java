/*
 * Connects the fragment's layout views to its fields by id and routes clicks on ivPhoto and
 * btnSave to onViewClicked; unbind reverses all of it. The constructor needs the inflated layout
 * as source. unbind may run only once, because a second call finds target cleared and throws.
 */
package com.business.xiche.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.xiche.R;

public class UploadShopInfoFragment_ViewBinding implements Unbinder {
  private UploadShopInfoFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment's fields are nulled.
   */
  private View ivPhotoView;

  private View btnSaveView;

  @UiThread
  public UploadShopInfoFragment_ViewBinding(final UploadShopInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and its message names the
    // field.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMingCheng = Utils.findRequiredViewAsType(source, R.id.etMingCheng, "field 'etMingCheng'", EditText.class);
    target.etDiZhi = Utils.findRequiredViewAsType(source, R.id.etDiZhi, "field 'etDiZhi'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.etDianHua = Utils.findRequiredViewAsType(source, R.id.etDianHua, "field 'etDianHua'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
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
    UploadShopInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.line = null;
    target.ivPhoto = null;
    target.etMingCheng = null;
    target.etDiZhi = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etDianHua = null;
    target.btnSave = null;

    // Listeners are removed so these views no longer call into a fragment whose fields are null.
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}

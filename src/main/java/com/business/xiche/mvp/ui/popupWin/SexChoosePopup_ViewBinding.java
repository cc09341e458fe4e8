/*
 * Binds a SexChoosePopup to its content view. btnNan, btnNv and btnCancel are looked up by id,
 * cast to Button, and given debounced click handlers that all call the popup's onViewClicked.
 * unbind nulls the popup's fields, detaches the handlers through the view references kept here,
 * and may be called only once.
 */
package com.business.xiche.mvp.ui.popupWin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.xiche.R;

public class SexChoosePopup_ViewBinding implements Unbinder {
  private SexChoosePopup target;

  /**
   * Kept apart from target.btnNan so its listener can still be removed after the popup's own field
   * is nulled.
   */
  private View nanView;

  private View nvView;

  private View cancelView;

  @UiThread
  public SexChoosePopup_ViewBinding(final SexChoosePopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnNan, "field 'btnNan' and method 'onViewClicked'");
    target.btnNan = Utils.castView(view, R.id.btnNan, "field 'btnNan'", Button.class);
    nanView = view;
    // The listener passes the clicked view on, and onViewClicked tells the three buttons apart by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNv, "field 'btnNv' and method 'onViewClicked'");
    target.btnNv = Utils.castView(view, R.id.btnNv, "field 'btnNv'", Button.class);
    nvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    cancelView = view;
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
    SexChoosePopup target = this.target;
    // A cleared target means unbind has already run, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNan = null;
    target.btnNv = null;
    target.btnCancel = null;

    nanView.setOnClickListener(null);
    nanView = null;
    nvView.setOnClickListener(null);
    nvView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}

/*
 * Connects a KeFuPopup to its inflated content view. It looks up tvTime, llKeFu, llYeWu and
 * btnCancel by id, casts each one to its field type, and sends clicks on the two rows and the
 * button to onViewClicked. It also keeps its own references to the three clickable views, so
 * unbind can remove their listeners after the popup's fields have been nulled.
 */
package com.business.xiche.mvp.ui.popupWin;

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

public class KeFuPopup_ViewBinding implements Unbinder {
  private KeFuPopup target;

  /**
   * Held apart from target's fields so unbind can still reach this view to detach its listener.
   */
  private View keFuView;

  private View yeWuView;

  private View cancelView;

  @UiThread
  public KeFuPopup_ViewBinding(final KeFuPopup target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llKeFu, "field 'llKeFu' and method 'onViewClicked'");
    target.llKeFu = Utils.castView(view, R.id.llKeFu, "field 'llKeFu'", LinearLayout.class);
    keFuView = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the main
    // thread has run, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYeWu, "field 'llYeWu' and method 'onViewClicked'");
    target.llYeWu = Utils.castView(view, R.id.llYeWu, "field 'llYeWu'", LinearLayout.class);
    yeWuView = view;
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
    KeFuPopup target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.llKeFu = null;
    target.llYeWu = null;
    target.btnCancel = null;

    // Removing the listeners drops the reference to the popup that each one captures, which would
    // otherwise stay reachable through the views.
    keFuView.setOnClickListener(null);
    keFuView = null;
    yeWuView.setOnClickListener(null);
    yeWuView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}

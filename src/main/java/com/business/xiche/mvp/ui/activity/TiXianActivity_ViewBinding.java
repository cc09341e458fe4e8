/*
 * ButterKnife binder for TiXianActivity. The constructor finds tvTiXianJiLv in the given root view
 * and stores it on the target. unbind clears that field and the target link, and a second unbind
 * throws.
 */
package com.business.xiche.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.xiche.R;

public class TiXianActivity_ViewBinding implements Unbinder {
  private TiXianActivity target;

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the view is missing or is not a TextView.
    target.tvTiXianJiLv = Utils.findRequiredViewAsType(source, R.id.tvTiXianJiLv, "field 'tvTiXianJiLv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianActivity target = this.target;
    // target is cleared just below, so a second unbind fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTiXianJiLv = null;
  }
}

/*
 * Assigns the status, time and price TextViews of a withdrawal-record row to the fields of
 * TiXianMingXiAdapterHolder by id, and clears them on unbind. Calling unbind a second time throws.
 */
package com.business.xiche.mvp.ui.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.xiche.R;

/**
 * /提现明细的ViewHolder的视图绑定
 */

public class TiXianMingXiAdapterHolder_ViewBinding implements Unbinder {
  private TiXianMingXiAdapterHolder target;

  @UiThread
  public TiXianMingXiAdapterHolder_ViewBinding(TiXianMingXiAdapterHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes the lookup throw as soon as the row is
    // bound, so a mismatch with the layout shows up at once.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tvServiceTime, "field 'tvServiceTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianMingXiAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvServiceTime = null;
    target.tvPrice = null;
  }
}

/*
 * Looks up tvMsg, tvPrice and tvServiceTime by id in a MingXiAdapterHolder's row, casts each to
 * TextView and stores it in the holder. unbind nulls the three fields and throws if it is run a
 * second time.
 */
package com.business.xiche.mvp.ui.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.xiche.R;

public class MingXiAdapterHolder_ViewBinding implements Unbinder {
  private MingXiAdapterHolder target;

  /**
   * source must contain all three ids, or construction fails with a message naming the missing
   * field.
   */
  @UiThread
  public MingXiAdapterHolder_ViewBinding(MingXiAdapterHolder target, View source) {
    this.target = target;

    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tvServiceTime, "field 'tvServiceTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MingXiAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.tvPrice = null;
    target.tvServiceTime = null;
  }
}

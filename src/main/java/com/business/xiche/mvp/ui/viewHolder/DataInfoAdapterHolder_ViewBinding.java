/*
 * Wires the seven views of a DataInfoAdapterHolder row to its fields by id, and releases them on
 * unbind. driver is taken as a plain View and the rest are cast to LinearLayout or TextView. A
 * missing id or a wrong type fails at construction with a message naming the field.
 */
package com.business.xiche.mvp.ui.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.xiche.R;

public class DataInfoAdapterHolder_ViewBinding implements Unbinder {
  private DataInfoAdapterHolder target;

  @UiThread
  public DataInfoAdapterHolder_ViewBinding(DataInfoAdapterHolder target, View source) {
    this.target = target;

    target.driver = Utils.findRequiredView(source, R.id.driver, "field 'driver'");
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.llTotal, "field 'llTotal'", LinearLayout.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.tvHeJi = Utils.findRequiredViewAsType(source, R.id.tvHeJi, "field 'tvHeJi'", TextView.class);
    target.tvServerType = Utils.findRequiredViewAsType(source, R.id.tvServerType, "field 'tvServerType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tvServiceTime, "field 'tvServiceTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataInfoAdapterHolder target = this.target;
    // unbind is single-use: target is nulled right after this check, so a second call stops here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.driver = null;
    target.llTotal = null;
    target.tvMonth = null;
    target.tvHeJi = null;
    target.tvServerType = null;
    target.tvPrice = null;
    target.tvServiceTime = null;
  }
}

/*
 * Connects each field of OrderListAdapterHolder to the row view with the matching id, and sets
 * those fields back to null on unbind. The constructor has to run before the holder's bind, which
 * writes text into these fields.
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
 * Description: 订单列表界面item的视图绑定
 */
public class OrderListAdapterHolder_ViewBinding implements Unbinder {
  private OrderListAdapterHolder target;

  @UiThread
  public OrderListAdapterHolder_ViewBinding(OrderListAdapterHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not a
    // TextView, so the layout and the field types must stay in step.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvServerType = Utils.findRequiredViewAsType(source, R.id.tvServerType, "field 'tvServerType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tvServiceTime, "field 'tvServiceTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapterHolder target = this.target;
    // target also works as the bound flag, so a second unbind finds it null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing, so it no longer holds the holder.
    this.target = null;

    target.tvState = null;
    target.tvMonth = null;
    target.tvOrderNo = null;
    target.tvServerType = null;
    target.tvPrice = null;
    target.textView = null;
    target.tvServiceTime = null;
  }
}

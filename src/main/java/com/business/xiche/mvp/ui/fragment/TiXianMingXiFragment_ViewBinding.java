/*
 * Binds TiXianMingXiFragment's empty view, list and refresh layout from a source view; no click
 * listeners are set, so unbind only nulls the three fields and may run once.
 */
package com.business.xiche.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.xiche.R;
import com.business.xiche.mvp.ui.widget.EmptyRecyclerView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TiXianMingXiFragment_ViewBinding implements Unbinder {
  private TiXianMingXiFragment target;

  @UiThread
  public TiXianMingXiFragment_ViewBinding(TiXianMingXiFragment target, View source) {
    this.target = target;

    // empty_view is kept as a plain View, so no cast is checked.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianMingXiFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_view = null;
    target.recyclerView = null;
    target.twinklingRefreshLayout = null;
  }
}

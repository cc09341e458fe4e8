/*
 * Wires the views of a ZhangHaoListFragment layout into that fragment's fields, and clears them
 * again on unbind. The constructor looks up each view by id in the given source and casts it to
 * the field's type, failing if an id is absent or the type differs. unbind nulls those fields and
 * may run only once per binding.
 */
package com.business.xiche.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.xiche.R;
import com.business.xiche.mvp.ui.widget.EmptyRecyclerView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ZhangHaoListFragment_ViewBinding implements Unbinder {
  private ZhangHaoListFragment target;

  @UiThread
  public ZhangHaoListFragment_ViewBinding(ZhangHaoListFragment target, View source) {
    this.target = target;

    // empty_view is stored as a plain View, so no type check is made for it.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.ivEmptyImage, "field 'ivEmptyImage'", ImageView.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'", TextView.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhangHaoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields are released.
    this.target = null;

    target.empty_view = null;
    target.recyclerView = null;
    target.ivEmptyImage = null;
    target.tvEmptyTitle = null;
    target.twinklingRefreshLayout = null;
  }
}

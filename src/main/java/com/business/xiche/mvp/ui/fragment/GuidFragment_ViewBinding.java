/*
 * Binds GuidFragment's skip text, empty view and pager from an inflated view and clears them again
 * on unbind. No click listeners are attached here; the fragment sets its own in initView. A second
 * unbind throws because target is nulled on the first.
 */
package com.business.xiche.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.xiche.R;

public class GuidFragment_ViewBinding implements Unbinder {
  private GuidFragment target;

  @UiThread
  public GuidFragment_ViewBinding(GuidFragment target, View source) {
    this.target = target;

    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkip = null;
    target.emptyView = null;
    target.viewPager = null;
  }
}

/*
 * Binds tvAccount and the fragment's two row views by id and sends row clicks to onViewClicked
 * through debouncing listeners. unbind undoes all of it and throws if run twice.
 */
package com.business.xiche.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.xiche.R;

public class YuEFragment_ViewBinding implements Unbinder {
  private YuEFragment target;

  /**
   * Row views are kept here so unbind can detach their listeners after the fragment's fields are
   * nulled.
   */
  private View llTiXianView;

  private View llMingXiView;

  @UiThread
  public YuEFragment_ViewBinding(final YuEFragment target, View source) {
    this.target = target;

    View view;
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTiXian, "field 'llTiXian' and method 'onViewClicked'");
    target.llTiXian = Utils.castView(view, R.id.llTiXian, "field 'llTiXian'", LinearLayout.class);
    llTiXianView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMingXi, "field 'llMingXi' and method 'onViewClicked'");
    target.llMingXi = Utils.castView(view, R.id.llMingXi, "field 'llMingXi'", LinearLayout.class);
    llMingXiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YuEFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above instead of touching
    // cleared views.
    this.target = null;

    target.tvAccount = null;
    target.llTiXian = null;
    target.llMingXi = null;

    // Detaching the listeners keeps a late click from reaching the fragment.
    llTiXianView.setOnClickListener(null);
    llTiXianView = null;
    llMingXiView.setOnClickListener(null);
    llMingXiView = null;
  }
}

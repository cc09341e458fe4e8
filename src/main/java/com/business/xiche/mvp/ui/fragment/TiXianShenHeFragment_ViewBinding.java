/*
 * Binds TiXianShenHeFragment's six view fields from a source view and sends clicks on btnSure and
 * llKeFu to onViewClicked, which switches on the view id. unbind nulls the fields and removes both
 * listeners, and throws if called a second time.
 */
package com.business.xiche.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.xiche.R;

public class TiXianShenHeFragment_ViewBinding implements Unbinder {
  private TiXianShenHeFragment target;

  /**
   * Clickable views are held here so their listeners can be removed even after the fragment's
   * fields are cleared.
   */
  private View btnSureView;

  private View llKeFuView;

  @UiThread
  public TiXianShenHeFragment_ViewBinding(final TiXianShenHeFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws during binding, naming the field in the
    // message.
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // Debouncing lets one click through and ignores more until its posted re-enable runs, so a
    // double tap on btnSure normally calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llShenHeZhong = Utils.findRequiredViewAsType(source, R.id.llShenHeZhong, "field 'llShenHeZhong'", LinearLayout.class);
    target.ivFillInfo = Utils.findRequiredViewAsType(source, R.id.ivFillInfo, "field 'ivFillInfo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llKeFu, "field 'llKeFu' and method 'onViewClicked'");
    target.llKeFu = Utils.castView(view, R.id.llKeFu, "field 'llKeFu'", LinearLayout.class);
    llKeFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAlAccount = Utils.findRequiredViewAsType(source, R.id.tvAlAccount, "field 'tvAlAccount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianShenHeFragment target = this.target;
    // target is cleared before the fields, so the null check catches any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSure = null;
    target.llShenHeZhong = null;
    target.ivFillInfo = null;
    target.llKeFu = null;
    target.tvAlAccount = null;
    target.tvPrice = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
    llKeFuView.setOnClickListener(null);
    llKeFuView = null;
  }
}

/*
 * Connects ShenHeFragment to its layout. Three views are stored in the fragment's fields, and all
 * four clickable ids, including tvChangeAccount, forward clicks to onViewClicked(View) through
 * debouncing listeners. unbind clears the three fields and all four listeners, and only its first
 * call succeeds.
 */
package com.business.xiche.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.xiche.R;

public class ShenHeFragment_ViewBinding implements Unbinder {
  private ShenHeFragment target;

  /**
   * One reference per clickable view, kept so that unbind can detach every listener.
   */
  private View llShenHeZhongView;
  private View ivFillInfoView;
  private View llKeFuView;
  /**
   * The fragment has no field for tvChangeAccount, so this is the only reference through which its
   * listener is removed.
   */
  private View tvChangeAccountView;

  @UiThread
  public ShenHeFragment_ViewBinding(final ShenHeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llShenHeZhong, "field 'llShenHeZhong' and method 'onViewClicked'");
    target.llShenHeZhong = Utils.castView(view, R.id.llShenHeZhong, "field 'llShenHeZhong'", LinearLayout.class);
    llShenHeZhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFillInfo, "field 'ivFillInfo' and method 'onViewClicked'");
    target.ivFillInfo = Utils.castView(view, R.id.ivFillInfo, "field 'ivFillInfo'", ImageView.class);
    ivFillInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llKeFu, "field 'llKeFu' and method 'onViewClicked'");
    target.llKeFu = Utils.castView(view, R.id.llKeFu, "field 'llKeFu'", LinearLayout.class);
    llKeFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method because no field is assigned here. The view's type is
    // not checked, since it is never cast.
    view = Utils.findRequiredView(source, R.id.tvChangeAccount, "method 'onViewClicked'");
    tvChangeAccountView = view;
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
    ShenHeFragment target = this.target;
    // Fails on a repeat call because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShenHeZhong = null;
    target.ivFillInfo = null;
    target.llKeFu = null;

    // Listeners are detached after the fields are cleared, which works because the binding keeps
    // its own view references.
    llShenHeZhongView.setOnClickListener(null);
    llShenHeZhongView = null;
    ivFillInfoView.setOnClickListener(null);
    ivFillInfoView = null;
    llKeFuView.setOnClickListener(null);
    llKeFuView = null;
    tvChangeAccountView.setOnClickListener(null);
    tvChangeAccountView = null;
  }
}

/*
 * Binds TiXianFragment's six view fields from a source view and sends clicks on tvAdd, tvUpdate
 * and btnTiXian to the fragment's single onViewClicked, which tells them apart by view id. unbind
 * nulls the fields and detaches the three listeners; it may be called once per binding.
 */
package com.business.xiche.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.xiche.R;

public class TiXianFragment_ViewBinding implements Unbinder {
  private TiXianFragment target;

  /**
   * The three clickable views are kept separately so unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View tvAddView;

  private View tvUpdateView;

  private View btnTiXianView;

  @UiThread
  public TiXianFragment_ViewBinding(final TiXianFragment target, View source) {
    this.target = target;

    View view;
    target.tvCurrAccount = Utils.findRequiredViewAsType(source, R.id.tvCurrAccount, "field 'tvCurrAccount'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    // findRequiredView throws if the id is absent; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // Each listener captures target, and debouncing lets one click through until the posted
    // re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUpdate, "field 'tvUpdate' and method 'onViewClicked'");
    target.tvUpdate = Utils.castView(view, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etJinE = Utils.findRequiredViewAsType(source, R.id.etJinE, "field 'etJinE'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnTiXian, "field 'btnTiXian' and method 'onViewClicked'");
    target.btnTiXian = Utils.castView(view, R.id.btnTiXian, "field 'btnTiXian'", Button.class);
    btnTiXianView = view;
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
    TiXianFragment target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrAccount = null;
    target.tvAccount = null;
    target.tvAdd = null;
    target.tvUpdate = null;
    target.etJinE = null;
    target.btnTiXian = null;

    // Detaching listeners drops the views' references to the fragment held by the anonymous
    // listeners.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    btnTiXianView.setOnClickListener(null);
    btnTiXianView = null;
  }
}

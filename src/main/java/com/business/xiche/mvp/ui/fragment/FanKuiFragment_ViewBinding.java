/*
 * Binds FanKuiFragment's two text fields and its commit button from an inflated view, and undoes
 * that binding on unbind. The constructor fills the fragment's fields directly and routes commit
 * clicks to onViewClicked. unbind clears the same fields and the listener, and may be called only
 * once.
 */
package com.business.xiche.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.xiche.R;

public class FanKuiFragment_ViewBinding implements Unbinder {
  private FanKuiFragment target;

  private View viewBtnCommit;

  @UiThread
  public FanKuiFragment_ViewBinding(final FanKuiFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent from the layout, so a renamed view fails at
    // bind time rather than on first use.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "method 'onViewClicked'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FanKuiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etContent = null;

    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}

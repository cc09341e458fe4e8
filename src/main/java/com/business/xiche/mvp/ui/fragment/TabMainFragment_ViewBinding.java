/*
 * Binds the views of the TabMainFragment layout to the fragment's fields and sends clicks on four
 * of them to the fragment's single onViewClicked. The constructor looks up every view by id in the
 * source view; views without a click handler are found and cast in one step. Clickable views are
 * found as plain Views, cast into the fragment field, and also kept in this class so unbind can
 * detach their listeners. unbind clears the fragment's fields first and then the listeners, and
 * can run only once per binding.
 */
package com.business.xiche.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.xiche.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TabMainFragment_ViewBinding implements Unbinder {
  private TabMainFragment target;

  /**
   * Uncast reference to the scan icon, kept only so unbind can remove its click listener after the
   * fragment's field is cleared.
   */
  private View ivZxingView;

  private View llShuJvQingKuangView;

  private View llOrderView;

  private View llCommentView;

  @UiThread
  public TabMainFragment_ViewBinding(final TabMainFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if the id is not in the source view, ButterKnife throws, and the
    // quoted text names the field in the error message.
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.etOrderNo = Utils.findRequiredViewAsType(source, R.id.etOrderNo, "field 'etOrderNo'", EditText.class);
    // Clickable views take two steps, find then cast, so the plain View can be stored for unbind
    // while the fragment gets the typed field.
    view = Utils.findRequiredView(source, R.id.ivZxing, "field 'ivZxing' and method 'onViewClicked'");
    target.ivZxing = Utils.castView(view, R.id.ivZxing, "field 'ivZxing'", ImageView.class);
    ivZxingView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share the fragment's one onViewClicked, which tells them apart
        // by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShuJvQingKuang, "field 'llShuJvQingKuang' and method 'onViewClicked'");
    target.llShuJvQingKuang = Utils.castView(view, R.id.llShuJvQingKuang, "field 'llShuJvQingKuang'", LinearLayout.class);
    llShuJvQingKuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJiRiYeJi = Utils.findRequiredViewAsType(source, R.id.tvJiRiYeJi, "field 'tvJiRiYeJi'", TextView.class);
    target.tvJiRiDanShu = Utils.findRequiredViewAsType(source, R.id.tvJiRiDanShu, "field 'tvJiRiDanShu'", TextView.class);
    target.tvZuiJinYeJi = Utils.findRequiredViewAsType(source, R.id.tvZuiJinYeJi, "field 'tvZuiJinYeJi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llOrder, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llComment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.llComment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabMainFragment target = this.target;
    // target is nulled right after this check, so a second unbind on the same binding throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.twinklingRefreshLayout = null;
    target.toolbarTitle = null;
    target.etOrderNo = null;
    target.ivZxing = null;
    target.llShuJvQingKuang = null;
    target.tvJiRiYeJi = null;
    target.tvJiRiDanShu = null;
    target.tvZuiJinYeJi = null;
    target.llOrder = null;
    target.llComment = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the fragment
    // through the captured target.
    ivZxingView.setOnClickListener(null);
    ivZxingView = null;
    llShuJvQingKuangView.setOnClickListener(null);
    llShuJvQingKuangView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
  }
}

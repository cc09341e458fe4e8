/*
 * Assigns the five views of a withdrawal-account row, which are two TextViews, a CheckBox and two
 * Buttons, to the fields of ZhangHaoAdapterHolder by id, and nulls them on unbind. bind installs
 * its click handler on btnEditor, so this constructor must have run first.
 */
package com.business.xiche.mvp.ui.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.xiche.R;

/**
 * /我的提现账号AdapterCell的视图绑定
 */

public class ZhangHaoAdapterHolder_ViewBinding implements Unbinder {
  private ZhangHaoAdapterHolder target;

  @UiThread
  public ZhangHaoAdapterHolder_ViewBinding(ZhangHaoAdapterHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // Each lookup checks the type as well as the id, so in the layout cbDefault must be a CheckBox
    // and both buttons must be Buttons.
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cbDefault, "field 'cbDefault'", CheckBox.class);
    target.btnEditor = Utils.findRequiredViewAsType(source, R.id.btnEditor, "field 'btnEditor'", Button.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btnDel, "field 'btnDel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhangHaoAdapterHolder target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.cbDefault = null;
    target.btnEditor = null;
    target.btnDel = null;
  }
}

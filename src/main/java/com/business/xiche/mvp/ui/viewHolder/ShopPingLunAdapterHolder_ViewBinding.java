/*
 * Looks up the ten views of a store-review row by id, assigns them to the fields of
 * ShopPingLunAdapterHolder, and sets the fields back to null on unbind. The holder's bind reads
 * these fields, so this constructor has to run first. The custom widgets NestedRecyclerView and
 * StarBar are each looked up by their own class.
 */
package com.business.xiche.mvp.ui.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.xiche.R;
import com.business.xiche.mvp.ui.widget.NestedRecyclerView;
import com.business.xiche.mvp.ui.widget.StarBar;

/**
 * Description: 门店评论的itemHolder的视图绑定
 */
public class ShopPingLunAdapterHolder_ViewBinding implements Unbinder {
  private ShopPingLunAdapterHolder target;

  @UiThread
  public ShopPingLunAdapterHolder_ViewBinding(ShopPingLunAdapterHolder target, View source) {
    this.target = target;

    // The lookup throws unless the row contains this id and the view is a NestedRecyclerView. Each
    // lookup below applies the same rule with its own type.
    target.nrvCommentImgs = Utils.findRequiredViewAsType(source, R.id.nrvCommentImgs, "field 'nrvCommentImgs'", NestedRecyclerView.class);
    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.ivUserImg, "field 'ivUserImg'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.ivVIP = Utils.findRequiredViewAsType(source, R.id.ivVIP, "field 'ivVIP'", ImageView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tvCommentTime, "field 'tvCommentTime'", TextView.class);
    target.tvDaFen = Utils.findRequiredViewAsType(source, R.id.tvDaFen, "field 'tvDaFen'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBar.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvHuiFuTime = Utils.findRequiredViewAsType(source, R.id.tvHuiFuTime, "field 'tvHuiFuTime'", TextView.class);
    target.tvHuiFuComtent = Utils.findRequiredViewAsType(source, R.id.tvHuiFuComtent, "field 'tvHuiFuComtent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPingLunAdapterHolder target = this.target;
    // A null target means unbind has already run, so a second call throws rather than clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views once the binding ends.
    target.nrvCommentImgs = null;
    target.ivUserImg = null;
    target.tvUserName = null;
    target.ivVIP = null;
    target.tvCommentTime = null;
    target.tvDaFen = null;
    target.starBar = null;
    target.tvComment = null;
    target.tvHuiFuTime = null;
    target.tvHuiFuComtent = null;
  }
}

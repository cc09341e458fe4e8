/*
 * Finds the holder's imageView by id and casts it to ImageView, failing if the view is missing or
 * of another type. unbind clears that field and throws if it is called a second time.
 */
package com.business.xiche.mvp.ui.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.xiche.R;

public class CommemtImgAdapterHolder_ViewBinding implements Unbinder {
  private CommemtImgAdapterHolder target;

  @UiThread
  public CommemtImgAdapterHolder_ViewBinding(CommemtImgAdapterHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommemtImgAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}

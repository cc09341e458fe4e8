/*
 * Looks up PingJiaFragment's five annotated views in its inflated layout and stores them in its
 * fields; unbind clears them again. No click listeners are attached here, because the fragment
 * sets up the empty view's click itself.
 */
package com.business.xiche.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.xiche.R;
import com.business.xiche.mvp.ui.widget.EmptyRecyclerView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PingJiaFragment_ViewBinding implements Unbinder {
    private PingJiaFragment target;

    @UiThread
    public PingJiaFragment_ViewBinding(PingJiaFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has the wrong type.
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.ivEmptyImage, "field 'ivEmptyImage'", ImageView.class);
        target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'", TextView.class);
        target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PingJiaFragment target = this.target;
        // Rejects a second unbind, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.empty_view = null;
        target.recyclerView = null;
        target.ivEmptyImage = null;
        target.tvEmptyTitle = null;
        target.twinklingRefreshLayout = null;
    }
}

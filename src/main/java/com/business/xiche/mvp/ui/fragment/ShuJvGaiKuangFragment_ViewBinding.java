/*
 * Links ShuJvGaiKuangFragment's annotated fields and click handler to the views of an inflated
 * layout, and undoes that link later. The constructor looks up each view by id in source, stores
 * it in the fragment's field, and gives both time rows a click listener that forwards to
 * onViewClicked. unbind clears those fields and listeners, and this binding can be unbound only
 * once.
 */
package com.business.xiche.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.xiche.R;
import com.business.xiche.mvp.ui.widget.EmptyRecyclerView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ShuJvGaiKuangFragment_ViewBinding implements Unbinder {
    private ShuJvGaiKuangFragment target;

    /**
     * Kept so unbind can remove the click listeners after the fragment's own fields are cleared.
     */
    private View llStartTimeView;
    private View llStopTimeView;

    @UiThread
    public ShuJvGaiKuangFragment_ViewBinding(final ShuJvGaiKuangFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup requires the view to exist; the quoted text names the field in the error
        // ButterKnife raises when the id is missing or the type does not match.
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.ivEmptyImage, "field 'ivEmptyImage'", ImageView.class);
        target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'", TextView.class);
        target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        target.tvStopTime = Utils.findRequiredViewAsType(source, R.id.tvStopTime, "field 'tvStopTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llStartTime, "method 'onViewClicked'");
        llStartTimeView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a fast
        // double tap opens one picker, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.llStopTime, "method 'onViewClicked'");
        llStopTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShuJvGaiKuangFragment target = this.target;
        // A second call finds target already null and throws, so every binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.empty_view = null;
        target.recyclerView = null;
        target.ivEmptyImage = null;
        target.tvEmptyTitle = null;
        target.twinklingRefreshLayout = null;
        target.tvStartTime = null;
        target.tvStopTime = null;

        // Removing the listeners lets the forwarding objects, which hold the fragment, be released
        // with the views.
        llStartTimeView.setOnClickListener(null);
        llStartTimeView = null;
        llStopTimeView.setOnClickListener(null);
        llStopTimeView = null;
    }
}

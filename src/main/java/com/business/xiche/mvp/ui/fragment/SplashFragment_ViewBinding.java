/*
 * Binds SplashFragment's ivSplash field and its tap handler to the inflated layout, and removes
 * both in unbind, which may run only once.
 */
package com.business.xiche.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.xiche.R;

public class SplashFragment_ViewBinding implements Unbinder {
    private SplashFragment target;

    private View ivSplashView;

    @UiThread
    public SplashFragment_ViewBinding(final SplashFragment target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the click handler; castView then checks that
        // the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.ivSplash, "field 'ivSplash' and method 'onViewClicked'");
        target.ivSplash = Utils.castView(view, R.id.ivSplash, "field 'ivSplash'", ImageView.class);
        ivSplashView = view;
        // The debouncing listener drops a repeat tap that comes too soon after the first, and
        // navigateNext's own flag blocks any later one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashFragment target = this.target;
        // Throws on a second call, so unbind must run exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSplash = null;

        ivSplashView.setOnClickListener(null);
        ivSplashView = null;
    }
}

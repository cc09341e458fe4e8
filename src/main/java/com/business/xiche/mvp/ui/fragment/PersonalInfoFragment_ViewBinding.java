/*
 * Connects PersonalInfoFragment's annotated fields to views in its inflated layout and sends
 * clicks on four rows to its onViewClicked. The constructor does all the binding in one pass.
 * unbind undoes it: it clears the fields, removes the click listeners and drops the target
 * reference. The target must have fields with these names and types, and the layout must contain
 * every id looked up here.
 */
package com.business.xiche.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.xiche.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PersonalInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; unbind relies on a null value here to reject a
     * second call.
     */
    private PersonalInfoFragment target;

    /**
     * The four clickable views are kept here only so that unbind can remove their listeners.
     */
    private View view2131755152;
    private View view2131755180;
    private View view2131755181;
    private View view2131755176;

    @UiThread
    public PersonalInfoFragment_ViewBinding(final PersonalInfoFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing or has the wrong type, and uses the
        // quoted description in its error message.
        target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.ivUserImg, "field 'ivUserImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lluserImg, "field 'lluserImg' and method 'onViewClicked'");
        target.lluserImg = Utils.castView(view, R.id.lluserImg, "field 'lluserImg'", LinearLayout.class);
        view2131755152 = view;
        // The debouncing listener forwards each accepted click to target.onViewClicked, so that
        // handler's switch decides what happens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llZhangHao, "field 'llZhangHao' and method 'onViewClicked'");
        target.llZhangHao = Utils.castView(view, R.id.llZhangHao, "field 'llZhangHao'", LinearLayout.class);
        view2131755176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvNiCheng = Utils.findRequiredViewAsType(source, R.id.tvNiCheng, "field 'tvNiCheng'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llNeCheng, "field 'llNeCheng' and method 'onViewClicked'");
        target.llNeCheng = Utils.castView(view, R.id.llNeCheng, "field 'llNeCheng'", LinearLayout.class);
        view2131755180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvXingBie = Utils.findRequiredViewAsType(source, R.id.tvXingBie, "field 'tvXingBie'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llXingBie, "field 'llXingBie' and method 'onViewClicked'");
        target.llXingBie = Utils.castView(view, R.id.llXingBie, "field 'llXingBie'", LinearLayout.class);
        view2131755181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalInfoFragment target = this.target;
        // A second call to unbind fails here instead of silently clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserImg = null;
        target.lluserImg = null;
        target.tvPhone = null;
        target.llZhangHao = null;
        target.tvNiCheng = null;
        target.llNeCheng = null;
        target.tvXingBie = null;
        target.llXingBie = null;
        target.twinklingRefreshLayout = null;

        // Removing the listeners drops their captured target reference, so the views no longer
        // hold onto the fragment.
        view2131755152.setOnClickListener(null);
        view2131755152 = null;
        view2131755176.setOnClickListener(null);
        view2131755176 = null;
        view2131755180.setOnClickListener(null);
        view2131755180 = null;
        view2131755181.setOnClickListener(null);
        view2131755181 = null;
    }
}

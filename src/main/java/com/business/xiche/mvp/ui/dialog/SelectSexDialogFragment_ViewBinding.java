/*
 * Binds SelectSexDialogFragment's two CheckBox fields to views found by id in the given source
 * view, and clears them again on unbind. findRequiredViewAsType throws an exception naming the
 * field if the id is absent or the view has another type.
 */
package com.business.xiche.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.xiche.R;

public class SelectSexDialogFragment_ViewBinding implements Unbinder {
    private SelectSexDialogFragment target;

    @UiThread
    public SelectSexDialogFragment_ViewBinding(SelectSexDialogFragment target, View source) {
        this.target = target;

        target.cbNan = Utils.findRequiredViewAsType(source, R.id.cbNan, "field 'cbNan'", CheckBox.class);
        target.cbNv = Utils.findRequiredViewAsType(source, R.id.cbNv, "field 'cbNv'", CheckBox.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectSexDialogFragment target = this.target;
        // Because target is nulled on the first call, a second unbind() throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbNan = null;
        target.cbNv = null;
    }
}

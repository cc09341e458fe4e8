/*
 * Fills UpdateNameDialogFragment's button and text field from views in the given source view, and
 * nulls both fields on unbind. Binding throws if either id is missing or the view has the wrong
 * type.
 */
package com.business.xiche.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.xiche.R;

public class UpdateNameDialogFragment_ViewBinding implements Unbinder {
    private UpdateNameDialogFragment target;

    @UiThread
    public UpdateNameDialogFragment_ViewBinding(UpdateNameDialogFragment target, View source) {
        this.target = target;

        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
        target.etNiCheng = Utils.findRequiredViewAsType(source, R.id.etNiCheng, "field 'etNiCheng'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UpdateNameDialogFragment target = this.target;
        // Nulling target first makes any later unbind() throw, so the dialog's single unbind in
        // onDestroyView must not be repeated.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCommit = null;
        target.etNiCheng = null;
    }
}

/*
 * Shows a centered, untitled, wrap-sized dialog with two check boxes, reports the choice through
 * OnSexSelectedListener and then dismisses itself. onCreateDialog inflates the layout, binds the
 * check boxes with ButterKnife and only then attaches click handlers, because those handlers read
 * the bound fields. onDestroyView releases the bindings. Each click leaves the two boxes in
 * opposite states, so exactly one is checked, and the listener receives 男 with id 1 or 女 with id
 * 2.
 */
package com.business.xiche.mvp.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selrovex.xiche.framework.base.ListenableDialog;
import com.business.xiche.R;

public class SelectSexDialogFragment extends DialogFragment {
    @BindView(R.id.cbNan)
    CheckBox cbNan;
    @BindView(R.id.cbNv)
    CheckBox cbNv;

    private OnSexSelectedListener sexListener;

    Unbinder unbinder;

    /**
     * A CheckBox has already toggled by the time onClick runs, so isChecked reports the new state.
     * Example: tapping cbNan while it is already checked unchecks it, so the else branch runs,
     * cbNv becomes checked and the listener gets 女 with id 2.
     */
    private void setupClickListeners() {
        cbNan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbNan.isChecked()) {
                    cbNan.setChecked(true);
                    cbNv.setChecked(false);
                    // sexListener is called without a null check, so setOnSexSelectedListener
                    // must be called before the dialog is shown.
                    sexListener.onSexSelected(v, "男", 1);
                } else {
                    cbNan.setChecked(false);
                    cbNv.setChecked(true);
                    sexListener.onSexSelected(v, "女", 2);
                }
                dismiss();
            }
        });
        cbNv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbNv.isChecked()) {
                    cbNan.setChecked(false);
                    cbNv.setChecked(true);
                    sexListener.onSexSelected(v, "女", 2);
                } else {
                    cbNan.setChecked(true);
                    cbNv.setChecked(false);
                    sexListener.onSexSelected(v, "男", 1);
                }
                dismiss();
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog dialog = new ListenableDialog(getActivity(),R.style.dialogFragment);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_sex);
        // Touching outside does not close the dialog. A tap on either box closes it after the
        // listener has run.
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams attr;
        attr = window.getAttributes();
        attr.gravity = Gravity.CENTER;
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attr.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attr);
        // Binding must follow setContentView so the check boxes can be found. It must also come
        // before setupClickListeners, which would otherwise dereference null fields.
        unbinder = ButterKnife.bind(this, dialog);

        window.setWindowAnimations(R.style.dialog_anim_style);

        setupClickListeners();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setOnSexSelectedListener(OnSexSelectedListener listener) {
        sexListener = listener;
    }

    public interface OnSexSelectedListener {
        //注册的方法为可调用回调方法，即子类必须实现的方法
        void onSexSelected(View view, String sex, int id);
    }

}

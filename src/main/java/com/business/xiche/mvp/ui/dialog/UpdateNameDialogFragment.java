/*
 * Shows a centered, untitled dialog with a text field and a commit button. Tapping the button
 * passes the trimmed text to OnCommitListener and closes the dialog. onCreateDialog sets up the
 * window, binds the views with ButterKnife and then attaches the click handler, and onDestroyView
 * releases the bindings.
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
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selrovex.xiche.framework.base.ListenableDialog;
import com.business.xiche.R;

public class UpdateNameDialogFragment extends DialogFragment {
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.etNiCheng)
    EditText etNiCheng;

    private OnCommitListener commitListener;
    Unbinder unbinder;

    private void setupClickListeners() {
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, the text is dropped but the dialog still closes. Because of
                // the trim, input "  abc  " arrives as "abc", and whitespace-only input arrives
                // with no characters; it is passed on without a check.
                if (commitListener != null)
                    commitListener.onCommit(v, etNiCheng.getText().toString().trim());
                dismiss();
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog dialog = new ListenableDialog(getActivity(),R.style.dialogFragment);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update_name);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams attr;
        attr = window.getAttributes();
        attr.gravity = Gravity.CENTER;
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attr.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attr);
        // Binding follows setContentView so that etNiCheng and btnCommit exist. It comes before
        // setupClickListeners, which uses btnCommit.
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

    public void setOnCommitListener(OnCommitListener listener) {
        commitListener = listener;
    }

    public interface OnCommitListener {
        //注册的方法为可调用回调方法，即子类必须实现的方法
        void onCommit(View view, String nickName);
    }

}

/*
 * Shows a centered, untitled loading dialog that ignores touches outside it. It handles the back
 * key itself and reports a back-key close to one listener.
 */
package com.selrovex.xiche.framework.base.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.selrovex.xiche.framework.R;
import com.selrovex.xiche.framework.base.ListenableDialog;

/**
 * Explain:
 * 加载Fragment
 * - hold listener
 */

public class LoadingDialogFragment extends DialogFragment {

    /**
     * Without a listener, the back key is consumed and the dialog stays open.
     */
    private DismissListener dismissListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final ListenableDialog dialog = new ListenableDialog(getActivity(), R.style.screenDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCanceledOnTouchOutside(false);// 触摸屏幕不消失
        Window window = dialog.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        winParams.gravity = Gravity.CENTER;
        window.setAttributes(winParams);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Back is always consumed, so the dialog is never cancelled by it. With a
                // listener, the dialog is dismissed first and the listener is told after. Other
                // keys pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 回调解决方案
                    if (dismissListener != null) {
                        dialog.dismiss();
                        dismissListener.onDismiss(dialogInterface);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        return dialog;
    }

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    public interface DismissListener {
        void onDismiss(DialogInterface dialog);
    }
}

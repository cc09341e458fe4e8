/*
 * Shows a popup at the bottom of the screen with two choice buttons and a cancel button, and
 * passes every tap on to a listener. createDialog has to run before show or dismiss, because both
 * use the dialog it builds. The button fields are filled only once the dialog reports its content
 * view and that view is bound.
 */
package com.business.xiche.mvp.ui.popupWin;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovex.xiche.framework.widget.CommonDialog;
import com.business.xiche.R;
import com.business.xiche.app.App;

public class SexChoosePopup {
    @BindView(R.id.btnNan)
    Button btnNan;
    @BindView(R.id.btnNv)
    Button btnNv;
    @BindView(R.id.btnCancel)
    Button btnCancel;

    private CommonDialog dialog;
    private SexChoosePopupListener listener;
    private View anchor;

    public SexChoosePopup(View anchor) {
        this.anchor = anchor;
    }

    public void createDialog() {
        CommonDialog.Builder builder = CommonDialog.builder();
        builder.setAnchorView(anchor);
        builder.setOutsideTouchable(true);
        builder.setFocusable(true);
        builder.setCancelable(false);
        builder.setTouchable(true);
        builder.setAnimationStyle(R.style.dialog_anim_style);
        builder.setContentView(View.inflate(App.instance, R.layout.popup_win_sex_choose, null));
        anchor.setFocusable(true);
        builder.setOnContentViewListener(new CommonDialog.ContentViewListener() {
            @Override
            public void onContentViewReady(View contentView) {
                // Binding attaches the click handlers, so no tap reaches onViewClicked before this
                // runs.
                ButterKnife.bind(SexChoosePopup.this, contentView);
            }
        });
        dialog = builder.build();
    }

    public void setListener(SexChoosePopupListener listener) {
        this.listener = listener;
    }


    public void show() {
        // Placed at the bottom centre of the anchor's window with no offset; dialog is null until
        // createDialog runs.
        dialog.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @OnClick({R.id.btnNan, R.id.btnNv, R.id.btnCancel})
    public void onViewClicked(View view) {
        // None of the three buttons closes the popup itself; each one only notifies the listener,
        // so the listener decides when to call dismiss.
        switch (view.getId()) {
            case R.id.btnNan:
                if (listener != null)
                    listener.onNanClick();
                break;
            case R.id.btnNv:
                if (listener != null)
                    listener.onNvClick();
                break;
            case R.id.btnCancel:
                if (listener != null)
                    listener.onCancelClick();
                break;
        }
    }

    public interface SexChoosePopupListener {
        void onNanClick();

        void onNvClick();

        void onCancelClick();
    }
}

/*
 * Shows a popup at the bottom of the screen with two choice rows and a cancel button, and reports
 * row taps to a listener. createDialog must run before show or dismiss, because both use the
 * dialog it builds. The row and button fields are filled only when the dialog hands back its
 * content view and that view is bound. A tag string can be stored and read back, but the popup
 * itself never uses it.
 */
package com.business.xiche.mvp.ui.popupWin;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovex.xiche.framework.widget.CommonDialog;
import com.business.xiche.R;
import com.business.xiche.app.App;

public class KeFuPopup {
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llKeFu)
    LinearLayout llKeFu;
    @BindView(R.id.llYeWu)
    LinearLayout llYeWu;

    private CommonDialog dialog;
    private KeFuPopupListener listener;
    private View anchor;
    private String tag;

    public KeFuPopup(View anchor) {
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
        // The layout is inflated against the application instance with no parent, so no parent
        // layout params are applied to its root.
        builder.setContentView(View.inflate(App.instance, R.layout.popup_win_ke_fu, null));
        anchor.setFocusable(true);
        builder.setOnContentViewListener(new CommonDialog.ContentViewListener() {
            @Override
            public void onContentViewReady(View contentView) {
                // Binding fills btnCancel, tvTime, llKeFu and llYeWu and attaches the click
                // handlers, so onViewClicked can fire only after this callback has run.
                ButterKnife.bind(KeFuPopup.this, contentView);
            }
        });
        dialog = builder.build();
    }

    public void setListener(KeFuPopupListener listener) {
        this.listener = listener;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void show() {
        // Placed at the bottom centre of the anchor's window with no offset; dialog is still null
        // if createDialog has not been called.
        dialog.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public String getTag() {
        return tag;
    }

    @OnClick({R.id.btnCancel, R.id.llYeWu, R.id.llKeFu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel only closes the popup; the listener is not told.
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.llYeWu:
                // Row taps leave the popup open; closing it after a choice is up to the listener.
                if (listener != null)
                    listener.onYeWuClick();
                break;
            case R.id.llKeFu:
                if (listener != null)
                    listener.onKeFuClick();
                break;
        }
    }

    public interface KeFuPopupListener {
        void onKeFuClick();

        void onYeWuClick();
    }
}

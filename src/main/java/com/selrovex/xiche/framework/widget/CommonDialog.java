/*
 * Wraps a PopupWindow that its Builder configures. The builder collects the content, touch, focus,
 * animation and anchor settings; build() creates the window, installs a touch interceptor that
 * decides what outside touches do, ties dismissal to the anchor leaving its window, and calls the
 * content listener before returning the dialog. The dialog itself only shows and dismisses the
 * wrapped window, so settings cannot change after build().
 */
package com.selrovex.xiche.framework.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 通用弹窗：以 PopupWindow 显示一个内容视图，由 Builder 配置
 */
public class CommonDialog {
    private final PopupWindow popupWindow;

    private CommonDialog(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public interface ContentViewListener {
        void onContentViewReady(View contentView);
    }

    public static class Builder {
        private View anchorView;
        private View contentView;
        private boolean outsideTouchable;
        private boolean focusable;
        /**
         * Defaults to true, so outside touches are left to the PopupWindow unless
         * setCancelable(false) is called.
         */
        private boolean cancelable = true;
        private boolean touchable;
        /**
         * -1 keeps the PopupWindow's default animation; any other value is passed to
         * setAnimationStyle in build().
         */
        private int animationStyle = -1;
        private ContentViewListener contentViewListener;

        /**
         * The view the popup belongs to: the popup closes when this view leaves its window.
         */
        public Builder setAnchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        /**
         * Whether a touch outside the content closes the popup. When false, only dismiss() closes
         * it.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Whether the popup takes touch events; false lets none reach its content.
         */
        public Builder setTouchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setOnContentViewListener(ContentViewListener contentViewListener) {
            this.contentViewListener = contentViewListener;
            return this;
        }

        /**
         * Creates the popup, full width and as high as its content, then hands the content view
         * to the listener.
         */
        public CommonDialog build() {
            final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
            // A transparent background keeps the content view's own look while still giving the
            // window a background drawable.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(outsideTouchable);
            popupWindow.setTouchable(touchable);
            if (animationStyle != -1) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A touch counts as outside when the system reports ACTION_OUTSIDE, or when a
                    // press lands above or below the content, e.g. y = -5 or y = v.getHeight();
                    // only the vertical bounds are tested because the window spans the full width.
                    boolean outside = event.getAction() == MotionEvent.ACTION_OUTSIDE
                            || (event.getAction() == MotionEvent.ACTION_DOWN
                            && (event.getY() < 0 || event.getY() >= v.getHeight()));
                    // Consumed outside touches neither close the popup nor reach the screen below.
                    return outside && !cancelable;
                }
            });
            if (anchorView != null) {
                // When the anchor detaches, for example because its screen is destroyed, the popup
                // is dismissed rather than left over a window that is gone.
                anchorView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        popupWindow.dismiss();
                    }
                });
            }
            if (contentViewListener != null) {
                // The listener runs before the dialog is returned, so it can fill in or wire up
                // the content view before showAtLocation is called.
                contentViewListener.onContentViewReady(contentView);
            }
            return new CommonDialog(popupWindow);
        }
    }
}

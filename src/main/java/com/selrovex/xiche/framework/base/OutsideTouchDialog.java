/*
 * Dialog base that classifies each touch it receives: onTouchEvent first reports the raw event to
 * onDialogTouch, then calls onOutsideTouch when the point lies beyond the decor view's bounds
 * widened by the window touch slop, and finally returns the default Dialog result.
 */
package com.selrovex.xiche.framework.base;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 可检测点击对话框外部的对话框基类
 */
public abstract class OutsideTouchDialog extends Dialog {

	public OutsideTouchDialog(@NonNull Context context, @StyleRes int themeResId) {
		super(context, themeResId);
	}

	private boolean isOutsideTouch(Context context, MotionEvent event) {
		final int x = (int) event.getX();
		final int y = (int) event.getY();

		// Get the container for our content
		final View decorView = getWindow().getDecorView();

		// Coordinates are relative to the dialog window. With slop 8 and a 300-pixel-wide decor
		// view, x of -8 or 308 still counts as inside, while -9 or 309 counts as outside.
		final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();

		// 超出slop像素范围，视为点击对话框外部。
		if (x < -slop || y < -slop || x > (decorView.getWidth() + slop) ||
				y > (decorView.getHeight() + slop)) {
			return true;
		}
		return false;
	}

	protected abstract void onOutsideTouch();

	protected abstract void onDialogTouch(MotionEvent event);

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		onDialogTouch(event);
		if (isOutsideTouch(getContext(), event)) {
			onOutsideTouch();
		}
		return super.onTouchEvent(event);
	}
}

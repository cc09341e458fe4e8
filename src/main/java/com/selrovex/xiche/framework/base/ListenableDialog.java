/*
 * Dialog that forwards the touch and outside-touch callbacks of OutsideTouchDialog to optional
 * listeners. With no listener set, the callback does nothing. Every touch reaches the touch
 * listener, and the outside listener fires in addition for touches beyond the slop.
 */
package com.selrovex.xiche.framework.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.MotionEvent;

public class ListenableDialog extends OutsideTouchDialog {

	/**
	 * Either listener can be replaced, or cleared with null, at any time; the one set last
	 * receives the next event.
	 */
	protected OnTouchListener touchListener;
	protected OnTouchOutsideListener outsideListener;

	public ListenableDialog(@NonNull Context context, @StyleRes int themeResId) {
		super(context, themeResId);
	}

	@Override
	protected void onOutsideTouch() {
		if(outsideListener != null){
			outsideListener.onOutsideTouch();
		}
	}

	@Override
	protected void onDialogTouch(MotionEvent event) {
		if(touchListener != null){
			touchListener.onTouch(event);
		}
	}

	public void setOnTouchListener(OnTouchListener listener){
		this.touchListener = listener;
	}

	public void setOnTouchOutsideListener(OnTouchOutsideListener listener){
		this.outsideListener = listener;
	}

	public interface OnTouchListener{
		void onTouch(MotionEvent event);
	}

	public interface OnTouchOutsideListener{
		void onOutsideTouch();
	}
}

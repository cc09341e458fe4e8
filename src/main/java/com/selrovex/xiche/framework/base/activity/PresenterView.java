/*
 * Hooks that MvpActivity.onCreate calls to build the presenter and views and to choose EventBus
 * and fragment handling.
 */
package com.selrovex.xiche.framework.base.activity;

import android.os.Bundle;

public interface PresenterView<P> {

	P createPresenter();

	void initView(Bundle savedInstance);

	boolean isEventBusEnabled();

	boolean needsFragment();
}

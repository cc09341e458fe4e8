/*
 * Base for started services: onCreate registers the instance with the default EventBus and then
 * calls the subclass init, and onDestroy unregisters it, clears any disposables and drops the
 * container. Binding is not supported, since onBind returns null.
 */
package com.selrovex.xiche.framework.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Service基类，用于集中处理一些资源
 */
public abstract class BaseService extends Service {

	/**
	 * Left null here; subclasses create it, and both clearDisposables and onDestroy tolerate null.
	 */
	protected CompositeDisposable disposables;
	protected final String tag;

	public BaseService() {
		tag = getClass().getSimpleName();
	}

	protected void clearDisposables() {
		if (disposables != null) {
			disposables.clear();
		}
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		EventBus.getDefault().register(this);
		init();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		clearDisposables();
		disposables = null;
	}

	/**
	 * Empty String subscriber at priority 100, so the class always has a subscriber method, which
	 * EventBus register requires.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
	public void onEvent(String name) {
	}

	public abstract void init();
}

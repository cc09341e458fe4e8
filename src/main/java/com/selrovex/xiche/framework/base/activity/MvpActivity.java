/*
 * Adds a presenter, a shared loading dialog, RxPermissions and optional EventBus registration on
 * top of BaseActivity. onCreate runs after the base layout setup, builds these objects, takes the
 * error handler from the application component, and then places an initial fragment and calls
 * initView as needsFragment directs. onDestroy unregisters from EventBus, destroys the presenter
 * and clears the fields. The loading dialog reports its dismissal back to the presenter.
 */
package com.selrovex.xiche.framework.base.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.selrovex.xiche.framework.base.fragment.LoadingDialogFragment;
import com.selrovex.xiche.framework.mvp.BaseModel;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.selrovex.xiche.framework.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 带Presenter、默认加载框和权限请求的Activity基类
 */
public abstract class MvpActivity<P extends BasePresenter> extends
        BaseActivity<BaseModel> implements View.OnClickListener, PresenterView<P>, LoadingDialogFragment.DismissListener {

	protected P presenter;
	private LoadingDialogFragment loadingDialog;
	protected RxErrorHandler errorHandler;

    private RxPermissions permissions;

    // 加载框关闭时通知presenter
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (presenter != null) {
            presenter.onLoadingDismissed();
        }
    }

    @Override
    public void showToast(String message) {
        // Uses the activity field, which BaseActivity sets in onCreate and clears in onDestroy.
        ToastUtils.show(activity, message);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returning false skips EventBus registration in onCreate.
        return true;
    }

    @Override
    public boolean needsFragment() {
        return true;
    }

    @Override
    public RxPermissions getPermissions() {
        return permissions;
    }
    /**
     * 显示默认加载框
     */
    @Override
    public void showLoading() {
        // Valid only after onCreate has created loadingDialog. A dialog that is shown, or whose
        // show is still pending, has a fragment manager, so a second call adds nothing.
        if (loadingDialog.getFragmentManager() == null) {
            loadingDialog.show(activity.getSupportFragmentManager(), this.getClass().getSimpleName());
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only while the dialog is attached to a fragment manager, so repeated calls do
        // nothing.
        if (loadingDialog != null && loadingDialog.getFragmentManager() != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onPreLoad() {
    }

    @Override
    public void onPostLoad() {
    }

    @Override
    public void exitActivity() {
        popAllAndFinish();
    }

    @Override
    public void reload() {
        // Goes through exitActivity, which pops the back stack to one entry and finishes; nothing
        // here recreates the screen.
        activity.exitActivity();
    }

    @Override
    public void onClick(View v) {
    }

	@Override
	@SuppressLint("RestrictedApi")
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Built with this activity in onCreate, so getPermissions returns null before then and
        // after onDestroy.
        permissions = new RxPermissions(this);
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }

		// app is assigned in BaseActivity.onCreate, so super.onCreate must run before this line.
		errorHandler = app.getAppComponent().getRxErrorHandler();
		// Runs after super.onCreate has set the layout and bound views.
		presenter = createPresenter();
		loadingDialog = new LoadingDialogFragment();
		loadingDialog.setDismissListener(this);
		// With needsFragment true, initView runs only while no fragment has been restored. The
		// initial fragment also needs a nonzero container id.
		if (needsFragment()) {
			if (getSupportFragmentManager().getFragments() == null || getSupportFragmentManager().getFragments().isEmpty()) {
				Fragment fragment = getCurrentFragment();
				if (fragment != null && getContainerId() != 0) {
					// The fragment enters the back stack here, so with only this entry the back
					// key finishes the activity.
					replaceFragment(getContainerId(), fragment, isAnimated());
				}
				initView(savedInstanceState);
			}
		} else {
			initView(savedInstanceState);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Called whatever isEventBusEnabled returned.
		EventBus.getDefault().unregister(this);
		if (presenter != null) {
			presenter.onDestroy();
		}
		presenter = null;
        permissions = null;
		errorHandler = null;
	}

	/**
	 * Gives EventBus a subscriber method on this class, which register requires.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
	public void onEvent(String name) {
	}
}

/*
 * Base fragment that ties a layout, a presenter, a loading dialog and EventBus to the fragment
 * lifecycle. onAttach stores the BaseActivity host, and onCreateView builds the view once and
 * creates the presenter. onDestroy releases them in turn. Lazy loading calls lazyLoad once the
 * activity exists and the fragment is marked visible, triggered by whichever of onActivityCreated
 * and setUserVisibleHint comes last. showLoading and hideLoading drive the dialog, and a back
 * press on it reaches the presenter through onDismiss.
 */
package com.selrovex.xiche.framework.base.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selrovex.xiche.framework.R;
import com.selrovex.xiche.framework.base.activity.BaseActivity;
import com.selrovex.xiche.framework.base.activity.MvpActivity;
import com.selrovex.xiche.framework.base.component.BaseApplication;
import com.selrovex.xiche.framework.mvp.BasePresenter;
import com.selrovex.xiche.framework.mvp.BaseView;
import com.selrovex.xiche.framework.mvp.Presenter;
import com.selrovex.xiche.framework.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 基本碎片
 *  1, 提取了一些公共的方法
 */

public abstract class BaseFragment<P extends Presenter> extends RxFragment
        implements View.OnClickListener, MvpView<P>, LazyLoadable,
        LoadingDialogFragment.DismissListener, BaseView {
    protected final String className = getClass().getSimpleName();
    protected P presenter;
    protected ViewGroup rootView;
    protected RxErrorHandler errorHandler;
    protected Handler handler;
    /**
     * Set to this instance in onAttach.
     */
    protected BaseFragment fragment;
    /**
     * Set in onActivityCreated; lazy loading waits for it.
     */
    protected boolean activityCreated;
    /**
     * True after lazyLoad has run once, so later visibility changes do not load again unless
     * forced.
     */
    protected boolean lazyLoaded;
    protected LoadingDialogFragment loadingDialog;
    /**
     * Cast from the activity in onAttach and cleared in onDestroy; methods that use it need an
     * attached fragment.
     */
    protected BaseActivity<?> host;
    protected BaseApplication component;
    private Unbinder unbinder;

    /**
     * An empty arguments bundle is always set, so getArguments is non-null unless a caller
     * replaces it.
     */
    public BaseFragment() {
        setArguments(new Bundle());
    }

    /**
     * Called when the loading dialog is closed by the back key, so the presenter can react to the
     * abandoned wait.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (presenter != null)
            presenter.onLoadingDismissed();
    }

    /**
     * 参数读取操作
     */
    public void onArgumentsReady(Bundle args) {

    }

    /**
     * handler处理
     */
    public void onHandleMessage(Message msg) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(host, msg);
    }

    /**
     * 展示加载动画
     */
    @Override
    public void showLoading() {
        // 避免重复打开加载框
        if (loadingDialog == null || host == null)
            return;
        // A dialog that is shown, or whose show is still pending, has a fragment manager, so a
        // second show stacks no other dialog. The tag is the class's simple name.
        if (loadingDialog.getFragmentManager() == null)
            loadingDialog.show(host.getSupportFragmentManager(), getClass().getSimpleName());
    }

    /**
     * Dismisses the dialog only while it is attached. It always ends refresh and load-more, so
     * those indicators stop even when no dialog was shown.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.getFragmentManager() != null) {
            loadingDialog.dismiss();
        }
        finishRefresh();
        finishLoadMore();
    }

    /**
     * 下拉刷新结束, hideLoading时调用
     */
    public void finishRefresh() {
    }

    /**
     * 上拉加载结束, hideLoading时调用
     */
    public void finishLoadMore() {
    }

    /**
     * 没有更多数据: 提示并结束上拉加载
     */
    public void showNoMore() {
        showMessage(getString(R.string.noMore));
        finishLoadMore();
    }

    /**
     * 关闭宿主Activity
     */
    public void finishActivity() {
        host.finish();
    }

    @Override
    public void reauthorize() {
    }

    @Override
    public void logoutAuthorization() {
    }

    @Override
    public void clearLoginInfo() {

    }

    @Override
    public void relogin() {
        host.relogin();
    }

    /**
     * 尝试懒加载
     */
    public boolean tryLazyLoad() {
        return tryLazyLoad(false);
    }

    /**
     * 尝试懒加载, force为true时已加载过也会重新加载
     */
    public boolean tryLazyLoad(boolean force) {
        // Example: in a ViewPager, setUserVisibleHint(true) may arrive before onActivityCreated,
        // and that call returns false. The later onActivityCreated call then runs lazyLoad and
        // sets lazyLoaded. A page that has already loaded returns false on each later visibility
        // change unless force is true.
        if (getUserVisibleHint() && activityCreated
                && (!lazyLoaded || force)) {
            lazyLoad();

            lazyLoaded = true;
            return true;

        }
        return false;
    }

    /**
     * 懒加载,有时候Fragment没有显示，但是子Fragment显示了，在这里用来进行设置的
     */
    protected boolean isNestedLazy() {
        return false;
    }

    @Override
    public boolean hasVisibleChild() {
        // With nested lazy loading on, a child fragment that counts as visible under FragmentUtils
        // makes this fragment report a visible child.
        return isNestedLazy() ? FragmentUtils.hasVisibleFragment(this) : false;
    }

    /**
     * -2 means no background; any other value is applied to the root view as a resource id.
     */
    public int getBackgroundRes() {
        return -2;
    }

    @Override
    public boolean isLazyEnabled() {
        return true;
    }

    @Override
    public RxPermissions getRxPermissions() {
        // Returns the host's permissions only when the host is an MvpActivity, otherwise null.
        if (host instanceof MvpActivity)
            return host.getPermissions();
        return null;
    }

    protected abstract int getLayoutId();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        tryLazyLoad();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that is not a BaseActivity throws ClassCastException here.
        this.host = (BaseActivity<?>) activity;
        component = host.app;
        fragment = this;
    }

    @Override
    public void onClick(View v) {
        // 子类实现
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. The onEvent method below gives EventBus a
        // subscribing method, which register needs.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView survives view recreation, so inflation, binding, onArgumentsReady and initView
        // run once per instance. The presenter is created once too, while the handler and loading
        // dialog below are recreated on every call.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            if (getArguments() != null) {
                onArgumentsReady(getArguments());
            }
            initView(rootView, container, savedInstanceState);
            if (getBackgroundRes() != -2) {
                rootView.setBackgroundResource(getBackgroundRes());
            }
        }
        // The error handler comes from the host's application component, so onAttach must have set
        // host first.
        errorHandler = host.app.getAppComponent().getRxErrorHandler();
        if (presenter == null) {
            presenter = createPresenter();
        }

        // Bound to the calling thread's looper; each message it receives is passed on to
        // onHandleMessage.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                onHandleMessage(msg);
            }
        };
        loadingDialog = new LoadingDialogFragment();
        loadingDialog.setDismissListener(this);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unbinding is skipped for the EMPTY binder, and an IllegalStateException from unbind is
        // logged rather than thrown.
        if (unbinder != null
                && unbinder != Unbinder.EMPTY
                ) {
            try {
                unbinder.unbind();
                unbinder = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Timber.e("onDestroyView: " + e.getMessage());
            }
        }
        // The presenter is destroyed before the references are dropped. Pending handler messages
        // are removed so none reach onHandleMessage after destruction.
        if (presenter != null) {
            presenter.onDestroy();
        }
        handler.removeCallbacksAndMessages(null);
        handler = null;
        presenter = null;
        loadingDialog = null;
        errorHandler = null;
        host = null;
        component = null;
    }

    /**
     * EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onEvent(String event) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Each visibility change retries lazy loading. Hiding the fragment never triggers a load,
     * because the hint must be true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }


}

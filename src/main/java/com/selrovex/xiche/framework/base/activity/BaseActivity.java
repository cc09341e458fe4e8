/*
 * Activity base that builds the screen in onCreate: it asks the subclass for a layout, sets it
 * with a toolbar configured from the title, menu and navigation-type hooks, binds views with
 * ButterKnife, applies an optional background and passes the launch intent to handleIntent.
 * Fragments are shown through replaceFragment, which puts each one on the back stack. Back
 * navigation pops that stack until one entry remains and then finishes. onDestroy unbinds views
 * and drops the references held in fields.
 */
package com.selrovex.xiche.framework.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selrovex.xiche.framework.R;
import com.selrovex.xiche.framework.base.component.BaseApplication;
import com.selrovex.xiche.framework.base.fragment.FragmentUtils;
import com.selrovex.xiche.framework.mvp.BaseModel;
import com.selrovex.xiche.framework.mvp.BaseView;
import com.selrovex.xiche.framework.utils.StatusBarTint;
import com.selrovex.xiche.framework.utils.ViewCreator;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class BaseActivity<E extends BaseModel> extends
		RxAppCompatActivity implements
		Toolbar.OnMenuItemClickListener, BaseView {

    /**
     * Set to this in onCreate and cleared in onDestroy, so it is null before creation and after
     * destruction.
     */
    public BaseActivity activity;
    public BaseApplication app;
    protected final String tag;
    protected Fragment currentFragment;
    protected View contentView;
    protected AppBarLayout appBarLayout;
    protected Toolbar toolbar;
    protected TextView toolbarTitle;
    private Unbinder unbinder;

    public BaseActivity() {
        tag = getClass().getSimpleName();
    }

	/** 初始化UI */
	protected abstract int getLayoutId(Bundle savedInstance);

    /**
     * -2 means no background; any other value is passed to setBackgroundResource on the content
     * view in onCreate.
     */
    public int getBackgroundRes() {
        return -2;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // ViewCreator gets the first chance to create each tag; when it returns null, default
        // activity inflation is used.
        View view = ViewCreator.createView(name, context, attrs);
        return view == null ? super.onCreateView(name, context, attrs) : view;
    }

    /**
     * The fragment is added to the back stack under its simple class name, which also serves as
     * its tag, and becomes currentFragment; a null fragment is ignored. commitAllowingStateLoss
     * lets this run after state is saved, but the transaction can then be lost on restore.
     */
    public void replaceFragment(int containerId, Fragment fragment,
                                boolean animated) {
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            // 添加动画效果
            if (animated) {
                transaction.setCustomAnimations(R.anim.slide_right_in,R.anim.slide_left_out, R.anim.slide_left_in,R.anim.slide_right_out);
            }
            transaction.replace(containerId, fragment, fragment.getClass()
                    .getSimpleName());
            transaction.addToBackStack(fragment.getClass().getSimpleName());
            transaction.commitAllowingStateLoss();
            currentFragment = fragment;
        }
    }

    /**
     * Default -1; MvpActivity uses it as the container for the initial fragment.
     */
    protected int getContainerId() {
        return -1;
    }

    /**
     * Title string resource; values of zero or below leave the toolbar title unset, see
     * setToolbarTitle.
     */
    protected int getTitleRes() {
        return -1;
    }

    protected Fragment getCurrentFragment() {
        return currentFragment;
    }

    protected void handleIntent(Intent intent) {
    }


	@Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        app = (BaseApplication) getApplication();
        activity = this;
        try {
            // A layout id of 0 skips content setup and binding, so contentView and the toolbar
            // fields stay null. Exceptions from setup are printed, and onCreate continues with
            // whatever fields were already set.
            int layoutId = getLayoutId(savedInstanceState);
            if (layoutId != 0) {
                setContentViewWithToolbar(layoutId, getTitleRes(), getMenuId(), getNavigationType());
                unbinder = ButterKnife.bind(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getBackgroundRes() != -2 && contentView != null) {
            contentView.setBackgroundResource(getBackgroundRes());
        }
        if (getIntent() != null) {
            handleIntent(getIntent());
        }
	}

    protected void setupToolbar(AppBarLayout appBarLayout, Toolbar toolbar) {
        // The default only sets the toolbar background; appBarLayout is passed for overriding
        // subclasses.
        toolbar.setBackgroundResource(R.drawable.toolbar_shape);
    }

    @Override
    public void onBackPressed() {
        // While FragmentUtils.hasVisibleFragment returns true, the back press is consumed without
        // action.
        if (!FragmentUtils.hasVisibleFragment(this)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding is skipped for Unbinder.EMPTY; the field is cleared either way.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
        currentFragment = null;
        activity = null;
        app = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is consumed while hasVisibleFragment is true. Otherwise, for the back key, a
        // back-stack count of 3 pops to 2, a count of 1 finishes, and a count of 0 reaches goBack,
        // which also finishes; other keys get default handling.
        if (!FragmentUtils.hasVisibleFragment(this)) {
            // 返回键：只剩一个Fragment时直接关闭界面
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                    finish();
                    return true;
                }
                goBack();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }else{
            return true;
        }
    }

    /**
     * Menu resource id; -1 or 0 clears the toolbar menu without inflating one.
     */
    protected int getMenuId() {
        return -1;
    }

    protected void inflateToolbarMenu(int resId) {
        if (toolbar != null) {
            //清除旧菜单
            toolbar.getMenu().clear();
            // The click listener is attached only when a menu is inflated; the default
            // onMenuItemClick returns false, leaving items unhandled.
            if (resId > 0) {
                toolbar.inflateMenu(resId);
                toolbar.setOnMenuItemClickListener(this);
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    /**
     * MvpActivity passes this to replaceFragment for the initial fragment, so true turns on the
     * slide animations.
     */
    protected boolean isAnimated() {
        return true;
    }

    /**
     * navigationType 2 skips setup, and the toolbar fields stay null. Any other value requires
     * R.id.toolbar in the layout, because setTitle is called on it directly. Type 0 adds the back
     * arrow, while other values show no icon, yet navigation clicks still reach onBackClick.
     */
    protected void initToolbar(int titleRes, int menuId, int navigationType) {
        if (navigationType != 2) {
            appBarLayout = findView(R.id.appBarLayout);
            toolbar = findView(R.id.toolbar);
            setupToolbar(appBarLayout, toolbar);
            //去除默认标题，由toolbarTitle替换
            toolbar.setTitle("");
            toolbarTitle = findView(R.id.toolbarTitle);
            if (navigationType == 0) {
                toolbar.setNavigationIcon(R.drawable.sk_header_back_arrow);
            }
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackClick();
                }
            });
            setToolbarTitle(titleRes);
            inflateToolbarMenu(menuId);
            // Tints the status bar with the same drawable used for the toolbar background.
            StatusBarTint.with(this)
                    .setDrawable(getResources().getDrawable(R.drawable.toolbar_shape))
                    .apply();
        }
    }

    protected int getNavigationType() {
        return 0;
    }

    protected void onBackClick() {
        goBack();
    }

    /**
     * popBackStackImmediate updates the count on each pass, which lets the loop end at one entry
     * before finish.
     */
    protected void popAllAndFinish() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        while (fragmentManager.getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStackImmediate();
        }
        finish();
    }


	@Override
	public void setContentView(@LayoutRes int layoutResID) {
		// Routes plain setContentView through toolbar setup with no title, no menu and navigation
		// type 0, so such layouts must also contain the toolbar views.
		setContentViewWithToolbar(layoutResID, -1, -1, 0);
	}

    public void setContentViewWithToolbar(int layoutResId, int titleRes,
                                          int menuId, int navigationType) {
        super.setContentView(layoutResId);
        // contentView is the layout's root, the first child of the android.R.id.content container.
        contentView = ((ViewGroup) findViewById(android.R.id.content))
                .getChildAt(0);
        initToolbar(titleRes, menuId, navigationType);
    }

    protected void setToolbarTitle(int titleRes) {
        if (titleRes > 0 && toolbarTitle != null) {
            toolbarTitle.setText(titleRes);
        }
    }

    /**
     * Unchecked cast; requesting the wrong view type fails with ClassCastException where the
     * result is used.
     */
    protected <T extends View> T findView(int resId) {
        return (T) super.findViewById(resId);
    }

    /** 后退 */
    public void goBack() {
        // With more than one entry the pop is asynchronous; otherwise the activity finishes, so
        // the last fragment is never popped into an empty screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}

/*
 * Shows the launch image with a fade-in animation, then asks LaunchPresenter to route onward. The
 * route starts either when the fade ends or when the user taps the image, whichever comes first.
 * The animationFinished flag keeps route to a single call per run. onResume restarts the fade and
 * rearms the flag, and onPause stops an unfinished fade so it cannot route while the screen is
 * hidden.
 */
package com.business.xiche.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrovex.xiche.framework.base.fragment.BaseFragment;
import com.business.xiche.R;
import com.business.xiche.mvp.contract.LauncherContract;
import com.business.xiche.mvp.model.repository.UserSessionRepository;
import com.business.xiche.mvp.presenter.LaunchPresenter;

public class SplashFragment extends BaseFragment implements LauncherContract.LauncherView {


    @BindView(R.id.ivSplash)
    ImageView ivSplash;

    // 是否动画执行完成
    private boolean animationFinished = false;
    private Animation animation;

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    private void navigateNext() {
        // Routes once, by a tap or by the fade's end, whichever comes first. Set before routing so
        // that onPause leaves the finished animation alone.
        if (animationFinished) return;
        animationFinished = true;
        ((LaunchPresenter) presenter).route();
    }

    /**
     * Its only job is to route when the fade ends; onDestroy sets it to null along with the
     * animation.
     */
    private volatile Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            navigateNext();
        }
    };

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        ivSplash.setBackgroundResource(R.drawable.launcher);
        // setFillAfter keeps the image at the fade's final state after it ends, instead of jumping
        // back to the start.
        animation = AnimationUtils.loadAnimation(host, R.anim.alpha_in);
        animation.setFillAfter(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    public Object createPresenter() {
        return buildPresenter();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        animation = null;
        animationListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rearms routing and replays the fade, so coming back after an interrupted
        // fade routes again once it ends.
        animationFinished = false;
        ivSplash.startAnimation(animation);
        animation.setAnimationListener(animationListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Once routing has run, the finished animation and its listener are left in place, as the
        // comment in navigateNext notes.
        if (!animationFinished) {
            ivSplash.clearAnimation();
            animation.setAnimationListener(null);
        }
    }


    @OnClick(R.id.ivSplash)
    public void onViewClicked() {
        navigateNext();

    }

    /**
     * Builds the presenter from a UserSessionRepository over the app's repository manager, plus
     * this view, the error handler, the app manager and the component.
     */
    public LaunchPresenter buildPresenter() {
        return new LaunchPresenter(new UserSessionRepository(component.getAppComponent().repositoryManager()), this,
                errorHandler, component.getAppComponent().appManager(), component);

    }
}

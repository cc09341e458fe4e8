/*
 * Shows three guide images in a pager with a skip link, and leaves the guide through the welcome
 * presenter's route call. initView fills the image list and installs the skip listener, a touch
 * listener that treats a leftward drag on the last page as a skip, and the pager adapter. Both
 * exits go through skipListener, which casts the presenter built by buildPresenter to
 * WelcomePresenter.
 */
package com.business.xiche.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.selrovex.xiche.framework.base.fragment.BaseFragment;
import com.business.xiche.R;
import com.business.xiche.mvp.contract.WelcomeContract;
import com.business.xiche.mvp.model.repository.CurrentUserRepository;
import com.business.xiche.mvp.presenter.WelcomePresenter;
import com.business.xiche.mvp.ui.adapter.ImagePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuidFragment extends BaseFragment implements WelcomeContract.WelcomeView {

    @BindView(R.id.tvSkip)
    TextView tvSkip;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.emptyView)
    View emptyView;

    /**
     * Drawable ids in page order; its size decides which page counts as last for the swipe check.
     */
    private List<Integer> imageIds = new ArrayList<>(); // 图片ids列表
    /**
     * Set on each ACTION_DOWN and compared against later ACTION_MOVE positions of the same
     * gesture.
     */
    private float downX;

    public static GuidFragment newInstance() {
        return new GuidFragment();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // Images are added before the adapter is created at the end of initView, so the adapter
        // sees all three pages.
        imageIds.add(R.drawable.index_1);
        imageIds.add(R.drawable.index_2);
        imageIds.add(R.drawable.index_3);
        // skipListener is declared further down, but as a field initializer it is already assigned
        // by the time initView runs.
        tvSkip.setOnClickListener(skipListener);
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            float currentX;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX = event.getRawX();
                        // Raw screen x, measured from the down point. For example, down at 500 and
                        // move to 410 gives 90 > 80, which triggers on the last page once: the
                        // listener is then removed, so route() runs once per gesture.
                        if (downX - currentX > 80) {// 最后一页左滑直接跳转
                            int position = viewPager.getCurrentItem();
                            // With three images the last index is 2, so only the third page can
                            // trigger the skip.
                            if (position == imageIds.size() - 1) {
                                skipListener.onClick(null);
                                viewPager.setOnTouchListener(null);
                            }
                        }
                        break;
                }
                // Returning false leaves the event to the ViewPager, so normal page swiping still
                // works alongside the check.
                return false;
            }
        });
        viewPager.setAdapter(new ImagePagerAdapter(host, imageIds));
        // All three callbacks are empty, so page changes have no effect here.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guid;
    }

    @Override
    public Object createPresenter() {
        return buildPresenter();
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Also invoked with a null view from the touch listener, so it must not use its argument.
     */
    private View.OnClickListener skipListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((WelcomePresenter) presenter).route();
        }
    };

    public WelcomePresenter buildPresenter() {
        CurrentUserRepository currentUserRepository =
                new CurrentUserRepository(component.getAppComponent().repositoryManager());
        return new WelcomePresenter(currentUserRepository, this,
                errorHandler, component.getAppComponent().appManager(), component);
    }
}

// Stand-in for com.lcodecore:tkrefreshlayout's TwinklingRefreshLayout (not served): a FrameLayout whose content is pulled down to refresh and up to load more, only the members the code calls.
package com.lcodecore.tkrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private final float headHeight;
    private final float maxHeadHeight;
    private final int touchSlop;
    private View contentView;
    /**
     * Stays null until setHeaderView is called, so a pull then moves only the content. The
     * library's own layout fills in a default header view when none is set.
     */
    private IHeaderView headerView;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragging;
    private float offset;
    private ValueAnimator animator;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        headHeight = 80 * density;
        maxHeadHeight = 150 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(getChildCount() - 1);
    }

    public void setHeaderView(IHeaderView headerView) {
        if (this.headerView != null) {
            removeView(this.headerView.getView());
        }
        this.headerView = headerView;
        View view = headerView.getView();
        addView(view, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) headHeight, Gravity.TOP));
        setOffset(offset);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /**
     * Ends the refresh: the header plays its finish animation, then the content springs back.
     */
    public void finishRefreshing() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        if (headerView == null) {
            animateTo(0);
            return;
        }
        headerView.onFinish(new OnAnimEndListener() {
            @Override
            public void onAnimEnd() {
                animateTo(0);
            }
        });
    }

    /**
     * Only clears the flag: this layout has no footer view, and the content already sprang back on
     * release. The library's own layout keeps its bottom loading view shown until this call and
     * then animates it away.
     */
    public void finishLoadmore() {
        loadingMore = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startDragging(ev.getY() - downY)) {
                    downY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dragging == 0) {
                    startDragging(dy);
                    downY = event.getY();
                    return true;
                }
                if (dragging == 1) {
                    float pulled = Math.max(0, Math.min(maxHeadHeight, dy / 2));
                    setOffset(pulled);
                    if (headerView != null) {
                        headerView.onPullingDown(pulled / headHeight, maxHeadHeight, headHeight);
                    }
                } else {
                    setOffset(Math.max(-maxHeadHeight, Math.min(0, dy / 2)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                dragging = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void release() {
        if (dragging == 1) {
            if (offset >= headHeight) {
                refreshing = true;
                animateTo(headHeight);
                if (headerView != null) {
                    headerView.startAnim(maxHeadHeight, headHeight);
                }
                if (listener != null) {
                    listener.onRefresh(this);
                }
            } else {
                animateTo(0);
            }
        } else if (dragging == -1) {
            if (-offset >= headHeight) {
                loadingMore = true;
                if (listener != null) {
                    listener.onLoadMore(this);
                }
            }
            animateTo(0);
        }
    }

    /** Starts pulling down or up once dy passes the touch slop that way; whether it started. */
    private boolean startDragging(float dy) {
        dragging = dy > touchSlop && canPullDown() ? 1 : dy < -touchSlop && canPullUp() ? -1 : 0;
        return dragging != 0;
    }

    private boolean canPullDown() {
        return enableRefresh && !refreshing && contentView != null && !canScroll(contentView, -1);
    }

    private boolean canPullUp() {
        return enableLoadmore && !loadingMore && !refreshing && contentView != null && !canScroll(contentView, 1);
    }

    /** Whether the view, or a shown view inside it, can still scroll that way. */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        final boolean pullingBack = offset > 0 && target == 0;
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                setOffset(value);
                if (pullingBack && headerView != null) {
                    headerView.onPullReleasing(value / headHeight, maxHeadHeight, headHeight);
                    if (value == 0) {
                        headerView.reset();
                    }
                }
            }
        });
        animator.start();
    }

    private void setOffset(float offset) {
        this.offset = offset;
        if (contentView != null) {
            contentView.setTranslationY(offset);
        }
        if (headerView != null) {
            headerView.getView().setTranslationY(offset - headHeight);
        }
    }
}

/*
 * Header view for the tkrefreshlayout pull-to-refresh layout, built in code as a horizontal row of
 * arrow, spinner and status text. The layout drives it through IHeaderView: the pull callbacks
 * flip arrow and text around fraction 1, startAnim swaps the arrow for the spinner, onFinish hides
 * the spinner and reports back, and reset restores the idle state. Arrow image and text colour
 * come only from the two setters.
 */
package com.business.xiche.mvp.ui.widget;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

/**
 * Pull-to-refresh header: an arrow that turns when the pull is far enough, a spinner while
 * refreshing, and a line of text telling the state.
 */
public class RefreshLoadingView extends LinearLayout implements IHeaderView {

    private final ImageView arrow;
    private final ProgressBar progress;
    private final TextView text;

    public RefreshLoadingView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 20dp in pixels for the current density, the side of both arrow and spinner; half of it
        // is the gap before the text.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        arrow = new ImageView(context);
        addView(arrow, new LayoutParams(size, size));
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(size, size));
        text = new TextView(context);
        text.setPadding(size / 2, 0, 0, 0);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Puts the idle text and arrow state in place, so the view looks the same before the first
        // pull as after a reset.
        reset();
    }

    public void setArrowResource(@DrawableRes int resId) {
        arrow.setImageResource(resId);
    }

    public void setTextColor(@ColorInt int color) {
        text.setTextColor(color);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // Below 1 the text asks to pull and the arrow rests; at 1 or more the text asks to release
        // and the arrow turns 180 degrees.
        if (fraction < 1f) {
            text.setText("下拉刷新");
            arrow.setRotation(0);
        } else {
            text.setText("释放刷新");
            arrow.setRotation(180);
        }
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        // Only the below-1 case is handled while springing back; at 1 or more the release text and
        // turned arrow from the pull stay.
        if (fraction < 1f) {
            text.setText("下拉刷新");
            arrow.setRotation(0);
        }
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        text.setText("正在刷新...");
        // The arrow is hidden here and becomes visible again only in reset.
        arrow.setVisibility(GONE);
        progress.setVisibility(VISIBLE);
    }

    @Override
    public void onFinish(OnAnimEndListener listener) {
        text.setText("刷新完成");
        progress.setVisibility(GONE);
        // The end listener is called at once with no finishing animation; arrow and spinner both
        // stay hidden until reset.
        listener.onAnimEnd();
    }

    @Override
    public void reset() {
        text.setText("下拉刷新");
        arrow.setRotation(0);
        arrow.setVisibility(VISIBLE);
        progress.setVisibility(GONE);
    }
}

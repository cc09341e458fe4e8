/*
 * Draws five stars in a row for a mark between 0 and 5 and, while touchable, lets a touch set that
 * mark. Sizes are fixed at 16dp per star with 4dp gaps; onMeasure asks for exactly that plus
 * padding, and onDraw rebuilds one shared path per slot and fills it gold or grey from the rounded
 * mark. setStarMark is the single way the mark changes, from code or touch, and it clamps and
 * redraws.
 */
package com.business.xiche.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a mark; filled stars up to the mark, touch sets the mark when touchable.
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Star side and gap in pixels, fixed in the constructor from screen density: at density 2.0
     * they are 32 and 8.
     */
    private final int starSize;
    private final int starPadding;
    /**
     * Kept within 0 to 5 by setStarMark; fractions are stored but only the rounded value is drawn.
     */
    private float starMark;
    private boolean touchable = true;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = (int) (16 * density);
        starPadding = (int) (4 * density);
    }

    public void setStarMark(float mark) {
        // 7 becomes 5, -1 becomes 0, 3.4 stays 3.4.
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2.0 with no padding this wants 5*32 + 4*8 = 192 by 32 pixels; resolveSize
        // then honours any limit the parent sets.
        int width = STAR_COUNT * starSize + (STAR_COUNT - 1) * starPadding + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starPadding);
            buildStar(left, getPaddingTop());
            paint.setStyle(Paint.Style.FILL);
            // Stars with index below the rounded mark are gold: mark 3.5 rounds to 4 and fills
            // four, 2.4 rounds to 2.
            paint.setColor(i < Math.round(starMark) ? 0xFFFFB400 : 0xFFDDDDDD);
            canvas.drawPath(star, paint);
        }
    }

    private void buildStar(float left, float top) {
        // Ten points alternate between the outer radius and 0.4 of it, giving a five-pointed star
        // inscribed in the starSize square.
        float r = starSize / 2f;
        float cx = left + r;
        float cy = top + r;
        star.reset();
        for (int i = 0; i < 10; i++) {
            // Steps of 36 degrees starting straight up; y is subtracted because canvas y grows
            // downward.
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float radius = i % 2 == 0 ? r : r * 0.4f;
            float px = (float) (cx + radius * Math.cos(angle));
            float py = (float) (cy - radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(px, py);
            } else {
                star.lineTo(px, py);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go to the parent.
        if (!touchable) {
            return false;
        }
        float x = event.getX() - getPaddingLeft();
        // Every touch event, moves included, sets the mark from x past the left padding, rounded
        // up to whole slots: with 32px stars and 8px gaps, x 50 gives 1.25, so 2; x at or before
        // the padding gives 0, and x past the end is clamped to 5.
        setStarMark((float) Math.ceil(x / (starSize + starPadding)));
        return true;
    }
}

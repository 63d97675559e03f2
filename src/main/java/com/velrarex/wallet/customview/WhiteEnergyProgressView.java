/*
 * setProgress stores a clamped fraction and invalidates the view. onDraw then paints the full
 * track inside the padding and the bar over its left part. Both draws reuse the one RectF, so
 * onDraw allocates nothing.
 */
package com.velrarex.wallet.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin rounded bar for the energy and bandwidth used, white on a faint white track, for the
 * coloured asset header.
 */
public class WhiteEnergyProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public WhiteEnergyProgressView(Context context) {
        this(context, null);
    }

    public WhiteEnergyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x4DFFFFFF);
        barPaint.setColor(0xFFFFFFFF);
    }

    /** The filled part, from 0 (empty) to 1 (full); values outside are clamped. */
    public void setProgress(float progress) {
        // E.g. 1.4 becomes 1 and -0.2 becomes 0.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // When there is no room inside the padding, nothing is drawn.
        if (right <= left || bottom <= top) {
            return;
        }
        // A radius of half the height gives both ends a full round cap.
        float radius = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // Zero progress skips the second draw and leaves only the track.
        if (progress > 0f) {
            // E.g. with 200 px between the paddings and progress 0.25, the bar ends 50 px from the
            // left.
            rect.set(left, top, left + (right - left) * progress, bottom);
            canvas.drawRoundRect(rect, radius, radius, barPaint);
        }
    }
}

/*
 * An ImageView that keeps a drawable given in XML or falls back to a RingDrawable. updateState
 * switches between visible and spinning, or gone. The spin is a view Animation around the center:
 * one turn per second, linear and endless.
 */
package com.velrarex.wallet.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * A spinning image for a pending row: its own image from the layout, or an open ring when it has
 * none.
 */
public class LoadingView extends AppCompatImageView {

    public enum State {
        LOADING,
        GONE
    }

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getDrawable() == null) {
            // Density is passed in so the ring is 14dp with a 2dp stroke on any screen.
            setImageDrawable(new RingDrawable(getResources().getDisplayMetrics().density));
        }
    }

    public void updateState(State state) {
        if (state == State.LOADING) {
            setVisibility(VISIBLE);
            // Checked so a repeated LOADING call does not restart the rotation.
            if (getAnimation() == null) {
                RotateAnimation rotate = new RotateAnimation(0f, 360f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(1000);
                rotate.setRepeatCount(Animation.INFINITE);
                rotate.setInterpolator(new LinearInterpolator());
                startAnimation(rotate);
            }
        } else {
            // clearAnimation also makes getAnimation return null, so the next LOADING builds a
            // fresh rotation.
            clearAnimation();
            setVisibility(GONE);
        }
    }

    /** Three quarters of a circle. */
    private static final class RingDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        private final int size;

        RingDrawable(float density) {
            // At density 3 the ring is 42px across with a 6px stroke.
            size = (int) (14 * density);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(0xFFFFA200);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // Insetting by half the stroke keeps the whole stroke inside the bounds; otherwise the
            // outer edge would be clipped.
            float inset = paint.getStrokeWidth() / 2f;
            oval.set(getBounds());
            oval.inset(inset, inset);
            // Starts at the top (-90 degrees) and sweeps 270 degrees, leaving a quarter open.
            // false draws no lines to the center.
            canvas.drawArc(oval, -90f, 270f, false, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because most pixels around the ring stay clear.
            return PixelFormat.TRANSLUCENT;
        }
    }
}

/*
 * Builds 300 ms horizontal translate animations for swapping pages. Each public method picks a
 * start and an end X as multiples of the view's own width and hands them to slide, which always
 * keeps Y at zero.
 */
package com.velrarex.wallet.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** Sideways slides of a whole view, used when pages of a screen swap places. */
public final class AnimationUtil {
    private static final long DURATION_MS = 300;

    private AnimationUtil() {
    }

    /** From its place out to the left. */
    public static Animation moveToViewLeft() {
        return slide(0f, -1f);
    }

    /** From its place out to the right. */
    public static Animation moveToViewRight() {
        return slide(0f, 1f);
    }

    /** In from the left to its place. */
    public static Animation moveToViewLeftLocation() {
        return slide(-1f, 0f);
    }

    /** In from the right to its place. */
    public static Animation moveToViewRightLocation() {
        return slide(1f, 0f);
    }

    /**
     * Offsets are RELATIVE_TO_SELF, so -1 moves a view one full width left whatever its size: a
     * 360 px wide view ends 360 px to the left.
     */
    private static Animation slide(float fromX, float toX) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION_MS);
        return animation;
    }
}

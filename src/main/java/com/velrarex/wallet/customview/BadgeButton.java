/*
 * A centered text view. Only when the layout supplies no background does it style itself as a red
 * rounded pill with white text, a 16dp minimum size and 4dp side padding.
 */
package com.velrarex.wallet.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.velrarex.wallet.utils.DensityUtils;

/**
 * A small count badge: white text on a red pill, unless the layout gives it its own background.
 */
public class BadgeButton extends AppCompatTextView {

    public BadgeButton(Context context) {
        this(context, null);
    }

    public BadgeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // A background from XML is already set by super before this check, so such badges keep
        // their own background, text color, size and padding.
        if (getBackground() == null) {
            GradientDrawable pill = new GradientDrawable();
            pill.setColor(0xFFFF4A4A);
            // The 8dp radius is half the 16dp minimum height, so a one-digit badge is round and
            // longer counts stretch into a pill.
            pill.setCornerRadius(DensityUtils.dp2px(context, 8));
            setBackground(pill);
            setTextColor(Color.WHITE);
            int min = DensityUtils.dp2px(context, 16);
            setMinWidth(min);
            setMinHeight(min);
            int pad = DensityUtils.dp2px(context, 4);
            setPadding(pad, 0, pad, 0);
        }
    }
}

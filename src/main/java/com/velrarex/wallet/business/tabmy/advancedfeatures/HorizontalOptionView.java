/*
 * Builds a settings row in code: a horizontal, vertically centred layout with 16dp side padding, a
 * title that takes all free width, and a ">" text at the end. Only the two-argument constructor
 * exists, which is the one used when the view is inflated from XML.
 */
package com.velrarex.wallet.business.tabmy.advancedfeatures;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrarex.wallet.utils.DensityUtils;

/** A row of a settings list: a title on the left, an arrow on the right; the caller sets the title. */
public class HorizontalOptionView extends LinearLayout {
    private final TextView title;

    public HorizontalOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 16dp to pixels for this screen, so the padding looks the same on every density.
        int pad = DensityUtils.dp2px(context, 16);
        setPadding(pad, 0, pad, 0);
        title = new TextView(context);
        // With a zero width and weight 1, the title takes the leftover space and pushes the arrow
        // to the right edge.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView arrow = new TextView(context);
        arrow.setText(">");
        addView(arrow);
    }

    public void setTitle(int resId) {
        // Takes a string resource id, not text.
        title.setText(resId);
    }
}

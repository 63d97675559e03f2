/*
 * Builds its two children once in the constructor from the layout attributes; it has no selection
 * code of its own and relies on LinearLayout passing setSelected down to the icon and the label.
 */
package com.velrarex.wallet.customview.tabview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrarex.wallet.utils.DensityUtils;

/**
 * One tab of the bottom bar: an icon over a label, taken from the layout's android:src and
 * android:text. Selecting the tab (setSelected) selects both, so state-list drawables and colours
 * show the current tab.
 */
public class ITabView extends LinearLayout {
    /** Sorted by attribute id, as obtainStyledAttributes wants. */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    public ITabView(Context context) {
        this(context, null);
    }

    public ITabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Reads src and text from the layout; an attribute that is left out gives a null icon or a
        // null label, which leaves that view empty.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        Drawable icon = a.getDrawable(0);
        CharSequence label = a.getText(1);
        // The array is recycled once both values are read, since it comes from a shared pool.
        a.recycle();

        ImageView iconView = new ImageView(context);
        iconView.setImageDrawable(icon);
        int iconSize = DensityUtils.dp2px(context, 24);
        // The icon is a fixed 24dp square, whatever the drawable's own size is.
        addView(iconView, new LayoutParams(iconSize, iconSize));

        TextView labelView = new TextView(context);
        labelView.setText(label);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        labelView.setGravity(Gravity.CENTER);
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = DensityUtils.dp2px(context, 2);
        addView(labelView, labelParams);
    }
}

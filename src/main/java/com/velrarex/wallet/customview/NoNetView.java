/*
 * Builds a centred vertical column entirely in code: a hidden icon, a grey message, an outlined
 * reload button and a hidden small spinner. The button and the spinner never show together,
 * because updateLoadingState sets both at once, so one of them always fills the slot under the
 * message. The listener field is read only at click time, so it can be set or replaced at any
 * point after construction.
 */
package com.velrarex.wallet.customview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velrarex.wallet.R;
import com.velrarex.wallet.utils.DensityUtils;

/**
 * Stands in for content that could not be loaded: an optional icon, a "network unavailable" line
 * and a reload button. A tap on reload swaps the button for a spinner and calls the listener; the
 * button comes back through updateLoadingState(true) or when the view is hidden.
 */
public class NoNetView extends LinearLayout {
    private final ImageView icon;
    private final TextView reload;
    private final ProgressBar progress;
    private OnReloadClickListener listener;

    public interface OnReloadClickListener {
        void onReloadClick(View view);
    }

    public NoNetView(Context context) {
        this(context, null);
    }

    public NoNetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Being clickable, the view takes touches on its empty area, so they do not reach whatever
        // lies under it.
        setClickable(true);

        icon = new ImageView(context);
        // The icon takes no space in the layout until setIcon gives it an image.
        icon.setVisibility(GONE);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView message = new TextView(context);
        message.setText(R.string.uikit_no_net);
        message.setTextColor(0xFF999999);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams messageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = DensityUtils.dp2px(context, 12);
        addView(message, messageParams);

        reload = new TextView(context);
        reload.setText(R.string.uikit_reload);
        reload.setTextColor(0xFF135DCD);
        reload.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        reload.setGravity(Gravity.CENTER);
        int padH = DensityUtils.dp2px(context, 24);
        int padV = DensityUtils.dp2px(context, 8);
        reload.setPadding(padH, padV, padH, padV);
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(DensityUtils.dp2px(context, 18));
        border.setStroke(DensityUtils.dp2px(context, 1), 0xFF135DCD);
        reload.setBackground(border);
        // The spinner is shown before the listener is called, so a listener that finishes at once
        // and calls updateLoadingState(true) leaves the button showing.
        reload.setOnClickListener(v -> {
            updateLoadingState(false);
            if (listener != null) {
                listener.onReloadClick(v);
            }
        });
        LayoutParams reloadParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        reloadParams.topMargin = DensityUtils.dp2px(context, 16);
        addView(reload, reloadParams);

        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(GONE);
        LayoutParams progressParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The spinner gets the button's top margin, so it appears in the button's place rather
        // than shifting the column.
        progressParams.topMargin = reloadParams.topMargin;
        addView(progress, progressParams);
    }

    /**
     * Returns this, so setIcon and setOnReloadClickListener can be chained on one view.
     */
    public NoNetView setIcon(int resId) {
        icon.setImageResource(resId);
        icon.setVisibility(VISIBLE);
        return this;
    }

    public NoNetView setOnReloadClickListener(OnReloadClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** true: loading is over and the reload button shows; false: a reload is running. */
    public void updateLoadingState(boolean finished) {
        reload.setVisibility(finished ? VISIBLE : GONE);
        progress.setVisibility(finished ? GONE : VISIBLE);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The null check covers any call made before the constructor has created reload; INVISIBLE
        // and GONE both reset the view to the button.
        if (visibility != VISIBLE && reload != null) {
            updateLoadingState(true);
        }
    }
}

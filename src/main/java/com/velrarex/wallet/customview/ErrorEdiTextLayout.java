/*
 * A vertical LinearLayout that creates its error TextView in the constructor but adds it only in
 * onFinishInflate, after the XML children, so it sits below them. setErrorText and showError set
 * its text and visibility, and isShowError reads the visibility back.
 */
package com.velrarex.wallet.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrarex.wallet.utils.DensityUtils;

/**
 * Wraps an input field (its children in the layout) and adds an error line under them, hidden
 * until showError(true).
 */
public class ErrorEdiTextLayout extends LinearLayout {
    private final TextView errorText;

    public ErrorEdiTextLayout(Context context) {
        this(context, null);
    }

    public ErrorEdiTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        errorText = new TextView(context);
        errorText.setTextColor(0xFFFF4A4A);
        errorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // GONE rather than INVISIBLE, so the hidden line takes no space.
        errorText.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        // onFinishInflate runs only when the layout is inflated from XML, so an instance built in
        // code never gets the error line added.
        super.onFinishInflate();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Leaves a 6dp gap between the field and the error text.
        params.topMargin = DensityUtils.dp2px(getContext(), 6);
        addView(errorText, params);
    }

    public void setErrorText(int resId) {
        errorText.setText(resId);
    }

    public void setErrorText(String text) {
        errorText.setText(text);
    }

    public void showError(boolean show) {
        errorText.setVisibility(show ? VISIBLE : GONE);
    }

    public boolean isShowError() {
        return errorText.getVisibility() == VISIBLE;
    }
}

// Stands in for XPopup (com.lxj.xpopup.core.CenterPopupView), which Maven Central does not serve.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

/** A popup in the middle of the screen, on a white rounded card, 80% of the screen wide. */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(dp(12));
        setBackground(card);
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
    }

    @Override
    protected void setupWindow(Window window) {
        super.setupWindow(window);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        // Sets the window to exactly 80% of the screen width; XPopup's CenterPopupView uses that
        // share only as a maximum, so narrow content stays narrower.
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}

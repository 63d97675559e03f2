/*
 * A bubble with padding, a dark rounded background and one white text line. show builds the
 * bubble, wraps it in a focusable PopupWindow and drops it under the anchor. It returns the window
 * so the caller can dismiss it. A tap on the bubble or outside it closes the popup.
 */
package com.velrarex.wallet.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrarex.wallet.R;
import com.velrarex.wallet.utils.DensityUtils;

/**
 * The note on mnemonic derivation paths, shown in a bubble under the info icon of the custom
 * path page; a tap anywhere closes it.
 */
public class MnemonicPopupView extends FrameLayout {

    public MnemonicPopupView(Context context) {
        super(context);
        int pad = DensityUtils.dp2px(context, 12);
        setPadding(pad, pad, pad, pad);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(0xE6000000);
        bubble.setCornerRadius(DensityUtils.dp2px(context, 6));
        setBackground(bubble);

        TextView text = new TextView(context);
        text.setText(R.string.uikit_mnemonic_path_tips);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(text);
    }

    /** Opens the note under anchor. */
    public static PopupWindow show(View anchor) {
        Context context = anchor.getContext();
        MnemonicPopupView content = new MnemonicPopupView(context);
        // The popup is the screen width minus 40dp, so 1080px at density 3 gives 960px.
        int width = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(context, 40);
        // Focusable, so Back closes the popup before it reaches the activity.
        PopupWindow popup = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The transparent background lets the rounded bubble show its corners. Together with
        // outside-touchable, a tap outside the popup dismisses it.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        // A tap on the bubble itself also closes it.
        content.setOnClickListener(v -> popup.dismiss());
        popup.showAsDropDown(anchor);
        return popup;
    }
}

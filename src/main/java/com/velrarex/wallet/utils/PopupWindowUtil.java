/*
 * Builds popups without showing them. One is a confirm/cancel dialog made through the XPopup
 * builder. The other is a bottom sort sheet, a PopupWindow built in code: it lists SORT_OPTIONS
 * from index 0 down, then a cancel row. Taps report the option index to the caller's listener,
 * which decides when to dismiss.
 */
package com.velrarex.wallet.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.velrarex.wallet.R;
import com.velrarex.wallet.interfaces.OnSeletedListener;

/** Popups used by several screens. */
public final class PopupWindowUtil {
    /** The orders the sort popup offers, by index: 0 by votes, 1 by annualized rate. */
    private static final int[] SORT_OPTIONS = {R.string.uikit_sort_by_votes, R.string.uikit_sort_by_apr};

    private PopupWindowUtil() {
    }

    /**
     * A centred question with a cancel and a confirm button (texts from resources); each button
     * closes the popup and runs its listener. Shown by the caller.
     */
    public static BasePopupView getConfirmCancelPopupView(Context context, String title, int contentRes,
                                                          int cancelRes, int confirmRes,
                                                          OnConfirmListener confirmListener,
                                                          OnCancelListener cancelListener) {
        // Only the title is passed as text; the content and both button labels are resolved here
        // from resource ids.
        return new XPopup.Builder(context).asConfirm(title, context.getString(contentRes),
                context.getString(cancelRes), context.getString(confirmRes),
                confirmListener, cancelListener, false);
    }

    /**
     * A sheet of sort orders for the bottom of the screen, the one at selected marked. A tap tells
     * the listener the index; the listener closes the popup. Shown by the caller.
     */
    public static PopupWindow showSortPop(Context context, int selected, OnSeletedListener.OnPopupSelectedListener listener) {
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        // The true makes the window focusable, so it takes the back key and input focus from the
        // screen below.
        PopupWindow popup = new PopupWindow(sheet, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int i = 0; i < SORT_OPTIONS.length; i++) {
            // A final copy of i for the click lambda.
            final int index = i;
            TextView option = new TextView(context);
            option.setText(SORT_OPTIONS[i]);
            option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            option.setGravity(Gravity.CENTER);
            // A selected index outside SORT_OPTIONS marks no row.
            option.setTextColor(i == selected ? 0xFF135DCD : 0xFF2A2D3A);
            option.setSelected(i == selected);
            // Both listener methods are called: first with the index alone, then with the popup as
            // well so the listener can dismiss it.
            option.setOnClickListener(v -> {
                listener.onSeleted(index);
                listener.onSelected(popup, index);
            });
            // Each row is 52 dp tall; the cancel row below adds an 8 dp gap above itself.
            sheet.addView(option, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(context, 52)));
        }
        TextView cancel = new TextView(context);
        cancel.setText(android.R.string.cancel);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextColor(0xFF8D92A3);
        cancel.setOnClickListener(v -> popup.dismiss());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(context, 52));
        cancelParams.topMargin = DensityUtils.dp2px(context, 8);
        sheet.addView(cancel, cancelParams);
        // A background drawable is needed for outside touches to dismiss the window on older
        // Android versions. A transparent one keeps the sheet's own white.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        return popup;
    }
}

/*
 * Builds the whole view tree in the constructor: a vertical root holding a title, the body and a
 * button row, set as the dialog's content. Subclasses add their views to body, reveal the title
 * and buttons through setTitleText, setCancel and setConfirm, and rely on show and dismiss.
 * Nothing appears until show is called, and the buttons do not close the dialog unless their
 * listener does.
 */
package com.velrarex.wallet.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrarex.wallet.utils.DensityUtils;

/**
 * The white rounded box the app's dialogs share: a title, a body the subclass fills, and a row
 * of a cancel and a confirm button, each shown once it is given a text.
 */
abstract class BaseCommonDialog {
    protected final Context context;
    protected final Dialog dialog;
    protected final LinearLayout body;
    private final TextView title;
    private final TextView cancelButton;
    private final TextView confirmButton;

    BaseCommonDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        // Must run before setContentView; it drops the platform title bar so only the custom box
        // shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.WHITE);
        box.setCornerRadius(dp(8));
        root.setBackground(box);
        // 20 dp on the sides and top, and 12 dp at the bottom under the buttons.
        root.setPadding(dp(20), dp(20), dp(20), dp(12));

        title = new TextView(context);
        title.setTextColor(0xFF2A2D3A);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        // Hidden until setTitleText is called, so a dialog without a title takes no space for one.
        title.setVisibility(View.GONE);
        root.addView(title, matchWrap());

        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams bodyParams = matchWrap();
        bodyParams.topMargin = dp(12);
        root.addView(body, bodyParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams buttonsParams = matchWrap();
        buttonsParams.topMargin = dp(16);
        root.addView(buttons, buttonsParams);
        cancelButton = button(0xFF8D92A3);
        confirmButton = button(0xFF135DCD);
        // Width 0 with weight 1 shares the row equally; when one button stays hidden, the other
        // takes the whole row.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, dp(44), 1f));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, dp(44), 1f));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the rounded white box show its corners.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Screen width minus 60 dp leaves 30 dp of margin on each side; e.g. 1080 px at
            // density 3 gives 900 px.
            int width = context.getResources().getDisplayMetrics().widthPixels - dp(60);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    void setTitleText(CharSequence text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
    }

    void setConfirm(CharSequence text, View.OnClickListener listener) {
        confirmButton.setText(text);
        confirmButton.setOnClickListener(listener);
        confirmButton.setVisibility(View.VISIBLE);
    }

    void setCancel(CharSequence text, View.OnClickListener listener) {
        cancelButton.setText(text);
        cancelButton.setOnClickListener(listener);
        cancelButton.setVisibility(View.VISIBLE);
    }

    /** A body line of plain text. */
    TextView addContentText() {
        // Each call adds another line below what the body already holds; the TextView is returned
        // so the caller can set its text.
        TextView content = new TextView(context);
        content.setTextColor(0xFF6D778C);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setGravity(Gravity.CENTER);
        content.setLineSpacing(dp(3), 1f);
        body.addView(content, matchWrap());
        return content;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // The check makes dismiss harmless when the dialog is not showing, e.g. when it is called
        // twice.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    int dp(float value) {
        return DensityUtils.dp2px(context, value);
    }

    /**
     * Each call returns a new instance, so callers can set margins on it without affecting other
     * views.
     */
    static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private TextView button(int color) {
        TextView button = new TextView(context);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        // Hidden until setCancel or setConfirm gives it a text.
        button.setVisibility(View.GONE);
        return button;
    }
}

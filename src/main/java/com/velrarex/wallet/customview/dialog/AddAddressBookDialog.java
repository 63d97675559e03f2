/*
 * Builds on BaseCommonDialog's box. The constructor makes the error line and a cancel button that
 * dismisses; addEditext puts the field and the error line into the body, and the other setters
 * adjust those views. Setters return this, so a dialog is built in one chain and then shown. The
 * caller reads getEditextText inside the save listener and then either keeps the dialog open with
 * an error or dismisses it.
 */
package com.velrarex.wallet.customview.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for a name for an address book entry: a title, a text field with an error line under it,
 * a save button (whose listener decides when to close) and a cancel button that closes.
 */
public class AddAddressBookDialog extends BaseCommonDialog {
    private EditText editText;
    private final TextView error;

    public AddAddressBookDialog(Context context) {
        super(context);
        error = new TextView(context);
        error.setTextColor(0xFFFF4A4A);
        error.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        error.setVisibility(View.GONE);
        // The cancel text is the platform's own cancel string.
        setCancel(context.getString(android.R.string.cancel), v -> dismiss());
    }

    public AddAddressBookDialog setTitle(String title) {
        setTitleText(title);
        return this;
    }

    /** Adds the text field; call it before the setEditext* methods. */
    public AddAddressBookDialog addEditext() {
        // A second call adds nothing, so the field and the error line appear only once.
        if (editText == null) {
            editText = new EditText(context);
            editText.setSingleLine(true);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            GradientDrawable frame = new GradientDrawable();
            frame.setCornerRadius(dp(4));
            frame.setStroke(dp(1), 0xFFDCDFE6);
            editText.setBackground(frame);
            editText.setPadding(dp(10), dp(8), dp(10), dp(8));
            body.addView(editText, matchWrap());
            LinearLayout.LayoutParams errorParams = matchWrap();
            errorParams.topMargin = dp(6);
            body.addView(error, errorParams);
        }
        return this;
    }

    public AddAddressBookDialog setEditextInputTypeText() {
        // Before addEditext there is no field, so this method and setEditextHint do nothing.
        if (editText != null) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        return this;
    }

    public AddAddressBookDialog setEditextHint(int resId) {
        if (editText != null) {
            editText.setHint(resId);
        }
        return this;
    }

    public AddAddressBookDialog setBtListener(String text, View.OnClickListener listener) {
        setConfirm(text, listener);
        return this;
    }

    /** The trimmed text of the field, "" when there is none. */
    public String getEditextText() {
        // E.g. "  Savings  " gives "Savings", and a field of only spaces gives "".
        return editText == null ? "" : editText.getText().toString().trim();
    }

    public void hideError() {
        error.setVisibility(View.GONE);
    }

    public void showOrHideNameError(boolean show, String message) {
        // The error line shows only after addEditext has put it into the body; before that, the
        // text goes to a view that is not in the dialog.
        error.setText(message);
        error.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}

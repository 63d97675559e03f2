/*
 * An EditText with a decimal number keyboard and one InputFilter. The filter builds the text as it
 * would be after the edit and drops the inserted characters when that text is not an amount under
 * the current maxDecimals. maxDecimals is read live, so a change applies from the next edit and
 * does not touch text already present.
 */
package com.velrarex.wallet.customview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An amount field: digits and one decimal point, with at most maxDecimals digits after it (6, the
 * precision of TRX, unless set).
 */
public class CurrencyEditText extends AppCompatEditText {
    private int maxDecimals = 6;

    public CurrencyEditText(Context context) {
        this(context, null);
    }

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // setFilters replaces any filters set in XML, such as a maximum length.
        setFilters(new InputFilter[]{new AmountFilter()});
    }

    /** Digits allowed after the point; 0 allows whole numbers only. */
    public void setMaxDecimals(int maxDecimals) {
        // A negative value is clamped to 0.
        this.maxDecimals = Math.max(0, maxDecimals);
    }

    public int getMaxDecimals() {
        return maxDecimals;
    }

    /** Refuses an edit whose result would not be a well-formed amount. */
    private class AmountFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Joins the text before dstart, the new characters and the text after dend. Checking
            // the whole result, not only the inserted characters, catches a second point or a bad
            // paste.
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            // Returning null keeps the edit; returning "" puts nothing in place of the inserted
            // characters.
            return isAmount(result) ? null : "";
        }

        private boolean isAmount(String text) {
            if (text.isEmpty()) {
                return true;
            }
            // For example, "12.345" splits into "12" and "345". A second point ends up in the
            // fraction part and fails the digit check, while ".5" and "12." pass.
            int point = text.indexOf('.');
            String whole = point < 0 ? text : text.substring(0, point);
            String fraction = point < 0 ? "" : text.substring(point + 1);
            if (!whole.matches("\\d*") || !fraction.matches("\\d*")) {
                return false;
            }
            // With maxDecimals 0 even a lone point fails. With 6, "1.1234567" fails because it has
            // seven digits after the point.
            if (point >= 0 && (maxDecimals == 0 || fraction.length() > maxDecimals)) {
                return false;
            }
            // No leading zeros such as "00" or "01".
            return !(whole.length() > 1 && whole.charAt(0) == '0');
        }
    }
}

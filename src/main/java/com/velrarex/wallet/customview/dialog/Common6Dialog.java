/*
 * Builds the notice like Common5Dialog, except that the body is a String given in code; the title
 * and button labels still come from resource ids, and every setter returns this so calls can be
 * chained.
 */
package com.velrarex.wallet.customview.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** A notice with a title from resources and a text made in code, a confirm and a cancel button. */
public class Common6Dialog extends BaseCommonDialog {
    private final TextView content;

    public Common6Dialog(Context context) {
        super(context);
        content = addContentText();
    }

    public Common6Dialog setTitle(int resId) {
        setTitleText(context.getString(resId));
        return this;
    }

    public Common6Dialog setContent(String text) {
        // A null text leaves the body empty, because TextView.setText treats null as an empty
        // string.
        content.setText(text);
        return this;
    }

    public Common6Dialog setBtListener(int textResId, View.OnClickListener listener) {
        setConfirm(context.getString(textResId), listener);
        return this;
    }

    public Common6Dialog setCancelBt(int textResId, View.OnClickListener listener) {
        setCancel(context.getString(textResId), listener);
        return this;
    }
}

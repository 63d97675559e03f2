/*
 * Builds the notice from string resource ids: each setter turns an id into text and hands it to
 * the base dialog, or to the content view made in the constructor, and returns this so calls can
 * be chained.
 */
package com.velrarex.wallet.customview.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** A notice with a title and a text from resources, a confirm and a cancel button. */
public class Common5Dialog extends BaseCommonDialog {
    private final TextView content;

    public Common5Dialog(Context context) {
        super(context);
        // The content view is made once here, so setContent may be called any number of times, and
        // each call replaces the text.
        content = addContentText();
    }

    public Common5Dialog setTitle(int resId) {
        setTitleText(context.getString(resId));
        return this;
    }

    public Common5Dialog setContent(int resId) {
        content.setText(resId);
        return this;
    }

    public Common5Dialog setBtListener(int textResId, View.OnClickListener listener) {
        setConfirm(context.getString(textResId), listener);
        return this;
    }

    public Common5Dialog setCancelBt(int textResId, View.OnClickListener listener) {
        setCancel(context.getString(textResId), listener);
        return this;
    }
}

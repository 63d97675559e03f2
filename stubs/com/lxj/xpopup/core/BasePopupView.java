// Stands in for XPopup (com.lxj.xpopup.core.BasePopupView), which Maven Central does not serve.
// Only the members this app's code uses, written from its callers.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A popup's view. show() puts it in an Android dialog of its own (made once, then reused), so its
 * context must be an Activity; the popup builds its content the first time it is shown.
 */
public abstract class BasePopupView extends FrameLayout {

    private Dialog dialog;
    private boolean created = false;
    private boolean dismissOnTouchOutside = true;
    private boolean dismissOnBackPressed = true;

    public BasePopupView(Context context) {
        super(context);
    }

    public void setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        }
    }

    public void setDismissOnBackPressed(boolean dismissOnBackPressed) {
        this.dismissOnBackPressed = dismissOnBackPressed;
        if (dialog != null) {
            dialog.setCancelable(dismissOnBackPressed);
        }
    }

    /** Shows the popup; does nothing while it is already showing. */
    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCancelable(dismissOnBackPressed);
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            dialog.setOnDismissListener(d -> onDismiss());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                setupWindow(window);
            }
        }
        // Shows at once, with no entry animation; XPopup's own popups animate in when shown.
        dialog.show();
        onShow();
        return this;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public boolean isDismiss() {
        return !isShow();
    }

    public void dismiss() {
        if (isShow()) {
            // Closes at once, with no exit animation, unlike XPopup, whose dismiss animates the
            // popup out first.
            dialog.dismiss();
        }
    }

    /** Places the dialog window; centred, as wide as its content, by default. */
    protected void setupWindow(Window window) {
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The layout a subclass shows, or 0 when it builds its content in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the content; runs once, before the first show. */
    protected void initPopupContent() {
    }

    /** Runs once after the content is built. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }
}

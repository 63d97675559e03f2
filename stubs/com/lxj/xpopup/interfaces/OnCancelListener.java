// Stands in for XPopup (com.lxj.xpopup.interfaces.OnCancelListener), which Maven Central does not serve.
package com.lxj.xpopup.interfaces;

/** Called when the user taps a popup's cancel button. */
public interface OnCancelListener {
    void onCancel();
}

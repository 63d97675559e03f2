// Stands in for XPopup (com.lxj.xpopup.interfaces.OnConfirmListener), which Maven Central does not serve.
package com.lxj.xpopup.interfaces;

/** Called when the user taps a popup's confirm button. */
public interface OnConfirmListener {
    void onConfirm();
}

/*
 * What a presenter may ask of its screen: a context, thread hand-off, toasts and closing. Both
 * BaseActivity and BaseFragment implement it.
 */
package com.velrarex.tron_base.frame.base;

import android.content.Context;

import com.velrarex.tron_base.frame.interfaces.OnBackground;
import com.velrarex.tron_base.frame.interfaces.OnMainThread;

/** What every MVP view offers its presenter. */
public interface BaseView {
    Context getIContext();

    void runOnBackgroundThread(OnBackground background);

    void runOnUIThread(OnMainThread main);

    void toast(String text);

    void toastSuccess(int resId);

    void exit();
}

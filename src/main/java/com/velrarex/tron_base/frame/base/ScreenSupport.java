/*
 * Shared toast, loading-dialog and thread code for both base screen types. Each screen owns one
 * instance, which tracks at most one loading dialog at a time.
 */
package com.velrarex.tron_base.frame.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velrarex.tron_base.frame.interfaces.OnBackground;
import com.velrarex.tron_base.frame.interfaces.OnMainThread;
import com.velrarex.tron_base.frame.utils.ThreadPoolManager;
import com.velrarex.tron_base.frame.view.IToast;

/** What BaseActivity and BaseFragment share: toasts, the loading dialog, the worker thread. */
final class ScreenSupport {
    private Dialog loading;

    void toast(String text) {
        IToast.getIToast().show(text);
    }

    void showLoading(Context context, String text) {
        // A dialog can't be shown for an activity that is finishing, so the request is dropped.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Any earlier dialog is closed first, so repeated calls never stack dialogs.
        dismissLoading();
        // Built anew each time: a horizontal row holding a spinner and the text.
        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.addView(new ProgressBar(context));
        TextView tv = new TextView(context);
        tv.setText(text);
        box.addView(tv);
        loading = new Dialog(context);
        loading.setContentView(box);
        loading.show();
    }

    void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next call starts clean.
        loading = null;
    }

    static void runOnBackgroundThread(OnBackground background) {
        ThreadPoolManager.newInstance().addExecuteTask(background::doOnBackground);
    }

    static void runOnUIThread(Activity activity, OnMainThread main) {
        // A null activity, as in a fragment before onAttach, drops the action silently.
        if (activity != null) {
            activity.runOnUiThread(main::doInUIThread);
        }
    }
}

/*
 * assistActivity attaches an instance to the first child of the activity's content frame, and the
 * instance then hears every global layout of that child. Each layout measures how far the visible
 * window reaches below the content's top. While a keyboard is judged shown, the child's height is
 * set to that; otherwise its first height is restored. The listener is told only when the shown
 * state flips. The method must be called after the content view is set, or it does nothing.
 */
package com.velrarex.wallet.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

/**
 * Keeps a screen's content above the soft keyboard where the window does not resize for it (full
 * screen or a see-through status bar): while the keyboard is up, the content is shortened to the
 * part of the window still visible.
 */
public final class SoftHideKeyBoardUtil {
    private final View child;
    private final OnKeyboardChangeListener listener;
    private final int originalHeight;
    private int usableHeightPrevious;
    private boolean keyboardShown;

    /** Told when the keyboard comes up or goes away. */
    public interface OnKeyboardChangeListener {
        void onKeyboardChanged(boolean shown, int keyboardHeight);
    }

    private SoftHideKeyBoardUtil(View child, OnKeyboardChangeListener listener) {
        this.child = child;
        this.listener = listener;
        // Read once at construction, so any later change to the child's layout height is
        // overwritten when the keyboard goes away.
        this.originalHeight = child.getLayoutParams().height;
        child.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChild);
    }

    /** The listener may be null. */
    public static void assistActivity(Activity activity, OnKeyboardChangeListener listener) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        new SoftHideKeyBoardUtil(content.getChildAt(0), listener);
    }

    public static void closeKeybord(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // With nothing focused, the decor view's window token is used, which still hides that
            // window's keyboard.
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    private void possiblyResizeChild() {
        Rect visible = new Rect();
        child.getWindowVisibleDisplayFrame(visible);
        int[] location = new int[2];
        ((View) child.getParent()).getLocationOnScreen(location);
        // The parent's top on screen is taken off, so the height is measured from where the
        // content starts, not from the top of the screen.
        int usableHeightNow = visible.bottom - location[1];
        // Skipping unchanged heights breaks the loop in which requestLayout causes another global
        // layout that would set the same height again.
        if (usableHeightNow == usableHeightPrevious || usableHeightNow <= 0) {
            return;
        }
        usableHeightPrevious = usableHeightNow;
        int rootHeight = child.getRootView().getHeight();
        // For a 2400 px root with the visible bottom at 1500, the 900 px covered is over 600, so
        // the keyboard counts as shown. A 130 px navigation bar does not.
        int keyboardHeight = rootHeight - visible.bottom;
        // A covered quarter of the window means a keyboard, not just a navigation bar.
        boolean shown = keyboardHeight > rootHeight / 4;
        ViewGroup.LayoutParams params = child.getLayoutParams();
        params.height = shown ? usableHeightNow : originalHeight;
        child.requestLayout();
        if (shown != keyboardShown) {
            keyboardShown = shown;
            if (listener != null) {
                listener.onKeyboardChanged(shown, shown ? keyboardHeight : 0);
            }
        }
    }
}

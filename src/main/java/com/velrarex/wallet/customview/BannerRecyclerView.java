/*
 * A horizontal RecyclerView with a PagerSnapHelper. Rolling is driven by rollTask, a Runnable
 * posted on the view every INTERVAL_MS while the rolling flag is set. startRolling and stopRolling
 * set the flag and post or remove the task. Touches and attach or detach only re-post or remove
 * the task and never change the flag, so rolling resumes after the view is reattached.
 */
package com.velrarex.wallet.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A sideways banner that snaps to one page at a time and, while rolling, moves on to the next
 * page every few seconds. A finger on it pauses the rolling until it lifts.
 */
public class BannerRecyclerView extends RecyclerView {
    private static final long INTERVAL_MS = 3000;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * This is the only on/off switch; touch and window events leave it as it is.
     */
    private boolean rolling;
    private final Runnable rollTask = new Runnable() {
        @Override
        public void run() {
            if (!rolling) {
                return;
            }
            // The next page is found from the snapped view. On the last page nothing scrolls and
            // there is no wrap: with 3 items at position 2, 2+1 < 3 is false, so the banner stays
            // put.
            int current = currentPosition();
            Adapter<?> adapter = getAdapter();
            if (current != NO_POSITION && adapter != null && current + 1 < adapter.getItemCount()) {
                smoothScrollToPosition(current + 1);
            }
            // The task re-posts itself even when no scroll happened, so the loop lasts until
            // stopRolling or detach.
            postDelayed(this, INTERVAL_MS);
        }
    };

    public BannerRecyclerView(Context context) {
        this(context, null);
    }

    public BannerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A layout manager set from XML is kept; otherwise a horizontal one is used.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        }
        snapHelper.attachToRecyclerView(this);
    }

    public void startRolling() {
        // Clearing first stops two copies of the task from being queued when startRolling is
        // called twice.
        stopRolling();
        rolling = true;
        postDelayed(rollTask, INTERVAL_MS);
    }

    public void stopRolling() {
        rolling = false;
        removeCallbacks(rollTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (rolling) {
            int action = ev.getActionMasked();
            // A finger going down cancels the queued step, so the page does not move under it.
            // Lifting the finger restarts the full wait.
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(rollTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(rollTask);
                postDelayed(rollTask, INTERVAL_MS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The task is removed before detaching so it never runs on a detached view, while rolling
        // stays true.
        removeCallbacks(rollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On reattach the wait restarts only if rolling was on.
        if (rolling) {
            removeCallbacks(rollTask);
            postDelayed(rollTask, INTERVAL_MS);
        }
    }

    private int currentPosition() {
        LayoutManager manager = getLayoutManager();
        if (manager == null) {
            return NO_POSITION;
        }
        View snapView = snapHelper.findSnapView(manager);
        // Returns NO_POSITION when nothing is snapped, for example with an empty adapter, so
        // rollTask skips the scroll.
        return snapView == null ? NO_POSITION : getChildAdapterPosition(snapView);
    }
}

/*
 * Watches touches over the RecyclerView without taking them. A GestureDetector reads the events: a
 * tap is reported through onItemTapped, and a long press through the detector's own callback. The
 * row is the child view under the touch point, and its position comes from
 * getChildAdapterPosition.
 */
package com.velrarex.wallet.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a RecyclerView's rows into item clicks with the row's adapter
 * position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    /**
     * Protected so that a subclass's onItemTapped can search the row and report to the same
     * listener.
     */
    protected final RecyclerView recyclerView;
    protected final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, RecyclerView recyclerView, OnItemClickListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes gestureDetector.onTouchEvent return true for the up event
                // of a tap, and that triggers onItemTapped.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Uses the recyclerView field given at construction, since this callback has no
                // view argument.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null) {
                    // The position can be RecyclerView.NO_POSITION (-1) for a row that is being
                    // removed; it is passed on as it is.
                    listener.onLongItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // The detector is fed only while a row lies under the point and a listener is set, because
        // those checks come first.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            onItemTapped(child, e, view.getChildAdapterPosition(child));
        }
        // Always false, so the RecyclerView keeps scrolling, the rows still get their own touches,
        // and this listener's onTouchEvent is never called.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * A tap on child at the event's point; reports the row. A subclass can first look for an
     * inner view of the row under the point.
     */
    protected void onItemTapped(View child, MotionEvent e, int position) {
        listener.onItemClick(child, position);
    }
}

/*
 * Keeps all of its state in fields: topPosition, the drag offsets dragX and dragY, and the last
 * fling speed. Each scroll step adds to the drag, lays the cards out again and reports progress.
 * When scrolling goes idle, finishDrag either advances topPosition or zeroes the drag, and the
 * next layout shows the result. onLayoutChildren clamps topPosition and announces a new top card
 * by posting to the attached RecyclerView, while CardStackView feeds in the release speed through
 * onFling.
 */
package com.velrarex.wallet.customview.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays a list out as a stack of cards: the item at the top position in front, the next
 * (visibleCount - 1) items behind it, each one smaller and, with StackFrom.BottomAndRight,
 * shifted down and right by the translation interval. The top card follows the finger in the
 * allowed directions; let go past the swipe threshold (or flung), it is swiped and the next item
 * comes to the top, otherwise it goes back. The last item is never swiped away.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Each place further back shrinks a card by 5% of full size: 0.95, then 0.90, and so on.
     */
    private static final float SCALE_INTERVAL = 0.95f;
    /** Share of the card's width or height a drag must cover to swipe. */
    private static final float SWIPE_THRESHOLD = 0.3f;

    private final CardStackListener listener;
    private final int minFlingVelocity;
    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float translationInterval;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private List<Direction> directions = new ArrayList<>();
    private int topPosition;
    private int dragX;
    private int dragY;
    private int flingX;
    private int flingY;
    private int appearedPosition = RecyclerView.NO_POSITION;
    private RecyclerView recyclerView;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
        // This is eight times the system's minimum fling speed, so only a quick flick counts as a
        // swipe without reaching the threshold.
        this.minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity() * 8;
        // 8 dp in pixels, e.g. 24 px at density 3.
        this.translationInterval = 8 * context.getResources().getDisplayMetrics().density;
        for (Direction direction : Direction.values()) {
            directions.add(direction);
        }
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
        requestLayout();
    }

    public void setVisibleCount(int visibleCount) {
        // Values below 1 become 1, so the top card is always drawn.
        this.visibleCount = Math.max(1, visibleCount);
        requestLayout();
    }

    /** Pixels between two cards of the stack. */
    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
        requestLayout();
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    /** The directions a card may be swiped to. */
    public void setDirections(List<Direction> directions) {
        // The list is copied, so later changes to the caller's list have no effect here.
        this.directions = new ArrayList<>(directions);
    }

    public int getTopPosition() {
        return topPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    @Override
    public boolean canScrollHorizontally() {
        // An axis can be dragged only if one of its directions is allowed and a top card exists.
        return canScrollHorizontal && topPosition < getItemCount()
                && (directions.contains(Direction.Left) || directions.contains(Direction.Right));
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && topPosition < getItemCount()
                && (directions.contains(Direction.Top) || directions.contains(Direction.Bottom));
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (topPosition >= getItemCount()) {
            return 0;
        }
        // dx is the scroll amount, which runs opposite to the finger, so subtracting it moves the
        // card with the finger: dx = -12 moves the card 12 px right.
        dragX -= dx;
        layoutCards(recycler);
        notifyDragging();
        // All of dx is reported as used, so RecyclerView never sees an end to the content.
        return dx;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (topPosition >= getItemCount()) {
            return 0;
        }
        dragY -= dy;
        layoutCards(recycler);
        notifyDragging();
        return dy;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        // After items are removed, topPosition is pulled back to the last item, e.g. 4 with 3
        // items becomes 2.
        if (topPosition >= count) {
            topPosition = count - 1;
        }
        layoutCards(recycler);
        // appearedPosition remembers the last announced top, so repeated layout passes do not
        // announce the same card again.
        if (topPosition != appearedPosition) {
            appearedPosition = topPosition;
            final int position = topPosition;
            // The call is posted so the listener runs after this layout pass, and the check drops
            // it if the top has moved on in the meantime.
            dispatch(() -> {
                View top = findViewByPosition(position);
                if (top != null && position == topPosition) {
                    listener.onCardAppeared(top, position);
                }
            });
        }
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        // Nothing is announced here; the layout pass that requestLayout triggers announces the new
        // top card.
        topPosition = position;
        dragX = 0;
        dragY = 0;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        scrollToPosition(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // On release, RecyclerView calls fling before going idle, so the speed from CardStackView
        // is already stored when finishDrag runs. An idle state with no drag does nothing.
        if (state == RecyclerView.SCROLL_STATE_IDLE && (dragX != 0 || dragY != 0)) {
            finishDrag();
        }
    }

    /** The speed at which the finger let go of the card, from CardStackView. */
    void onFling(int velocityX, int velocityY) {
        flingX = velocityX;
        flingY = velocityY;
    }

    private void finishDrag() {
        Direction direction = dragDirection();
        boolean horizontal = direction == Direction.Left || direction == Direction.Right;
        // The fling velocity is in the scroll's sense, opposite to the card's movement.
        int velocity = horizontal ? flingX : flingY;
        int drag = horizontal ? dragX : dragY;
        // E.g. a drag to the right makes dragX positive and the scroll velocity negative, so
        // -velocity has the drag's sign; a fast flick back against the drag is not a fling.
        boolean flung = Math.abs(velocity) >= minFlingVelocity && Integer.signum(-velocity) == Integer.signum(drag);
        // The speed is cleared at once, so it cannot count for the next drag.
        flingX = 0;
        flingY = 0;
        // The direction must be allowed and a next item must exist, so the last card always goes
        // back.
        if ((dragRatio() >= 1f || flung) && directions.contains(direction) && topPosition + 1 < getItemCount()) {
            // The old top view is looked up before topPosition changes. Listeners get
            // onCardDisappeared and then onCardSwiped; onCardAppeared for the new top follows
            // after the next layout.
            View old = findViewByPosition(topPosition);
            int oldPosition = topPosition;
            topPosition++;
            dragX = 0;
            dragY = 0;
            requestLayout();
            if (old != null) {
                listener.onCardDisappeared(old, oldPosition);
            }
            listener.onCardSwiped(direction);
        } else {
            dragX = 0;
            dragY = 0;
            requestLayout();
            listener.onCardCanceled();
        }
    }

    private void notifyDragging() {
        listener.onCardDragging(dragDirection(), dragRatio());
    }

    private Direction dragDirection() {
        // The larger offset picks the axis and a tie goes to the vertical one, so with no drag at
        // all this gives Bottom.
        if (Math.abs(dragY) >= Math.abs(dragX)) {
            return dragY < 0 ? Direction.Top : Direction.Bottom;
        }
        return dragX < 0 ? Direction.Left : Direction.Right;
    }

    /** 0 at rest, 1 at the swipe threshold. */
    private float dragRatio() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // E.g. for a width of 1000 px the threshold is 300 px, so dragX = 150 gives 0.5. A zero
        // size gives 0 rather than an infinite ratio.
        float ratioX = width > 0 ? Math.abs(dragX) / (width * SWIPE_THRESHOLD) : 0f;
        float ratioY = height > 0 ? Math.abs(dragY) / (height * SWIPE_THRESHOLD) : 0f;
        return Math.min(1f, Math.max(ratioX, ratioY));
    }

    private void layoutCards(RecyclerView.Recycler recycler) {
        // Every pass detaches all cards and adds back only the ones shown.
        detachAndScrapAttachedViews(recycler);
        // E.g. with 5 items, top 3 and visibleCount 3, only 2 cards remain to show.
        int shown = Math.min(visibleCount, getItemCount() - topPosition);
        float progress = dragRatio();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // Back to front, so the top card is drawn last.
        for (int index = shown - 1; index >= 0; index--) {
            View card = recycler.getViewForPosition(topPosition + index);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) card.getLayoutParams();
            // Every card is placed at the top-left padding corner with its measured size; the
            // stacking comes only from scale and translation.
            layoutDecoratedWithMargins(card, left, top,
                    left + getDecoratedMeasuredWidth(card) + lp.leftMargin + lp.rightMargin,
                    top + getDecoratedMeasuredHeight(card) + lp.topMargin + lp.bottomMargin);
            if (index == 0) {
                // The scale is reset because a recycled view can still carry the smaller scale of
                // a back place.
                card.setTranslationX(dragX);
                card.setTranslationY(dragY);
                card.setScaleX(1f);
                card.setScaleY(1f);
            } else {
                // A card moves one place forward as the top card is dragged to the threshold.
                float place = index - progress;
                // E.g. the second card (index 1) at rest has place 1 and scale 0.95; with the top
                // card halfway to the threshold it has place 0.5 and scale 0.975.
                float scale = 1f - (1f - SCALE_INTERVAL) * place;
                card.setScaleX(scale);
                card.setScaleY(scale);
                if (stackFrom == StackFrom.BottomAndRight) {
                    // Scaling keeps the centre, so the smaller card is also moved by half of what
                    // it lost, to leave its right and bottom edges showing past the card before.
                    card.setTranslationX(translationInterval * place + card.getWidth() * (1f - scale) / 2f);
                    card.setTranslationY(translationInterval * place + card.getHeight() * (1f - scale) / 2f);
                } else {
                    card.setTranslationX(0f);
                    card.setTranslationY(0f);
                }
            }
        }
    }

    private void dispatch(Runnable action) {
        // When detached there is nothing to post to, so the action runs at once.
        if (recyclerView != null) {
            recyclerView.post(action);
        } else {
            action.run();
        }
    }
}

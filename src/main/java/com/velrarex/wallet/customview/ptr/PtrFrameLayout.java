/*
 * Every touch passes through dispatchTouchEvent, which either forwards it to the children or takes
 * the vertical drag and moves all children by the shared offset field. The status field drives the
 * flow: INIT at rest, PREPARE once a pull moves the header, and LOADING from a release past the
 * header height or from autoRefresh until refreshComplete. Only one ValueAnimator at a time
 * settles the offset, and onLayout adds offset again so a relayout keeps the pull position. A
 * handler must be set before a pull can start from rest.
 */
package com.velrarex.wallet.customview.ptr;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velrarex.wallet.R;
import com.velrarex.wallet.utils.DensityUtils;

/**
 * Pull to refresh around one content view (the frame's child in the layout). Pulling down when
 * the handler allows it moves the content down and shows a header above it; releasing past the
 * header's height starts a refresh through the handler, which ends it with refreshComplete().
 */
public class PtrFrameLayout extends ViewGroup {
    /**
     * INIT means no pull or refresh is going on; PREPARE means a pull has moved the header and has
     * not been released; LOADING means a refresh runs until refreshComplete.
     */
    private static final int STATUS_INIT = 1;
    private static final int STATUS_PREPARE = 2;
    private static final int STATUS_LOADING = 3;
    /** The pull moves the content by the finger's distance divided by this. */
    private static final float RESISTANCE = 1.7f;
    /**
     * Length of every settle animation, both to the refresh height and back to 0.
     */
    private static final long DURATION_MS = 250;

    /**
     * The header is added in the constructor, so it is the first child before inflation; any other
     * child is content, but only the first such child is kept in content.
     */
    private final DefaultHeader header;
    private final int touchSlop;
    private View content;
    private PtrHandler ptrHandler;
    /**
     * Pixels the children are pushed down from their laid-out place; 0 hides the header, and
     * moveBy keeps the value between 0 and the frame height.
     */
    private int offset;
    private int status = STATUS_INIT;
    private boolean disableWhenHorizontalMove;
    /**
     * The last y seen, so each move gives the step since the previous event.
     */
    private float lastY;
    /**
     * Where the finger went down, for the slop check and the sideways check.
     */
    private float downX;
    private float downY;
    /**
     * True once the frame has taken the current drag from the children.
     */
    private boolean moving;
    private boolean horizontalMove;
    /**
     * Makes sure the children get only one ACTION_CANCEL per gesture.
     */
    private boolean sentCancel;
    private ValueAnimator animator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new DefaultHeader(context);
        // The header is 56dp tall; it uses MarginLayoutParams because onMeasure, onLayout and
        // refreshHeight cast every child's params to that type.
        addView(header, new MarginLayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 56)));
    }

    public void setPtrHandler(PtrHandler handler) {
        this.ptrHandler = handler;
    }

    /** Ends a refresh: the header goes back up and a new pull or autoRefresh may start. */
    public void refreshComplete() {
        // The COMPLETE text shows only after a real refresh, and it stays visible while the header
        // slides away.
        if (status == STATUS_LOADING) {
            header.setState(DefaultHeader.COMPLETE);
        }
        status = STATUS_INIT;
        // While the finger is still down the drag keeps the header; on release, onRelease sees
        // INIT and animates to 0.
        if (!moving) {
            animateTo(0, null);
        }
    }

    /**
     * Starts a refresh without a pull, as if the header had been pulled out and let go. With
     * atOnce the handler is called now, otherwise once the current work on the UI thread is done.
     * Ignored while a refresh or a pull is going on.
     */
    public void autoRefresh(boolean atOnce) {
        if (status != STATUS_INIT) {
            return;
        }
        // The status is set before any post, so a second call made before the posts run returns at
        // the check above.
        status = STATUS_LOADING;
        header.setState(DefaultHeader.LOADING);
        // Posted so the animation starts after the current UI work, such as a pending layout.
        post(() -> animateTo(refreshHeight(), null));
        if (atOnce) {
            // notifyRefreshBegin checks the status again, so a refreshComplete that comes before a
            // posted call makes it skip the handler.
            notifyRefreshBegin();
        } else {
            post(this::notifyRefreshBegin);
        }
    }

    /** While set, a drag that starts sideways is left to the content (e.g. a ViewPager). */
    protected void disableWhenHorizontalMove(boolean disable) {
        this.disableWhenHorizontalMove = disable;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Picks the same child onViewAdded would, the first one that is not the header.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header) {
                content = child;
                break;
            }
        }
        // Moves the header to the end of the child list, so it is drawn over the content.
        header.bringToFront();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Keeps the first content child; later children do not replace it.
        if (content == null && child != header) {
            content = child;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        // Only non-header children set the frame's size, because the header lies above the top
        // edge; the header is still measured so refreshHeight and onLayout have its height.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (child != header) {
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(maxWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(maxHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            // offset is added here too, so a relayout during a pull or a refresh keeps the
            // children where setOffset moved them.
            int childTop = top + lp.topMargin + offset;
            if (child == header) {
                // Puts the header's bottom at the content's top: with a 56dp header and offset 0
                // it spans -56dp to 0 above the top padding, and it is fully shown once offset
                // reaches refreshHeight.
                childTop -= child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // When disabled or without content, the frame acts as a plain ViewGroup.
        if (!isEnabled() || content == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getY();
                downX = e.getX();
                downY = e.getY();
                moving = false;
                horizontalMove = false;
                sentCancel = false;
                // A new touch stops the settle animation so the header can be grabbed where it is;
                // during LOADING the run to the refresh height is left to finish.
                if (animator != null && status != STATUS_LOADING) {
                    animator.cancel();
                }
                // The children always see the down, and returning true keeps the rest of the
                // gesture coming here.
                super.dispatchTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = e.getY() - lastY;
                lastY = e.getY();
                // This is decided only before the frame takes the drag, and once set it holds
                // until the next down.
                if (disableWhenHorizontalMove && !moving && !horizontalMove) {
                    float movedX = Math.abs(e.getX() - downX);
                    // With a touchSlop of 16, a move of 20 px sideways and 5 px down marks the
                    // drag horizontal; 20 px sideways and 30 px down does not.
                    if (movedX > touchSlop && movedX > Math.abs(e.getY() - downY)) {
                        horizontalMove = true;
                    }
                }
                if (horizontalMove) {
                    return super.dispatchTouchEvent(e);
                }
                boolean pullDown = dy > 0;
                // Pushing up moves the frame only while the header shows; at offset 0 the push
                // scrolls the content.
                boolean pushUp = dy < 0 && offset > 0;
                // A pull counts only after the finger is touchSlop below where it went down, so
                // taps and small jitters still reach the children.
                if (pullDown && !moving && e.getY() - downY < touchSlop) {
                    return super.dispatchTouchEvent(e);
                }
                // Once the header shows, a pull goes on even if the content could scroll; from
                // offset 0 the handler decides.
                if (pushUp || (pullDown && (offset > 0 || canDoRefresh()))) {
                    moving = true;
                    // Pulls are damped and pushes are not: a 34 px pull moves the content 20 px
                    // (34 / 1.7), while a 34 px push moves it up 34 px.
                    moveBy(pullDown ? dy / RESISTANCE : dy);
                    // The children are told the touch is cancelled, so a pressed item in the
                    // content does not also click.
                    sendCancel(e);
                    return true;
                }
                return super.dispatchTouchEvent(e);
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasMoving = moving;
                moving = false;
                // Only a header that shows needs settling; with offset 0 the children just get the
                // event.
                if (offset > 0) {
                    onRelease();
                }
                // A drag that the frame moved ends here without passing the up on, because the
                // children already had their cancel.
                if (wasMoving) {
                    sendCancel(e);
                    return true;
                }
                return super.dispatchTouchEvent(e);
            default:
                return super.dispatchTouchEvent(e);
        }
    }

    /**
     * Without a handler, a pull can never start from offset 0.
     */
    private boolean canDoRefresh() {
        return ptrHandler != null && ptrHandler.checkCanDoRefresh(this, content, header);
    }

    private void moveBy(float delta) {
        // The value is rounded and clamped: offset 50 with a delta of -80 gives 0, so the header
        // never goes above its hidden place, and the frame height is the upper limit.
        int target = Math.max(0, Math.min(getHeight(), Math.round(offset + delta)));
        // The first move from rest marks a pull; while LOADING, both the status and the loading
        // text stay.
        if (status == STATUS_INIT && target > 0) {
            status = STATUS_PREPARE;
        }
        if (status == STATUS_PREPARE) {
            // The text flips to RELEASE once the pull reaches refreshHeight, which matches the
            // check in onRelease.
            header.setState(target >= refreshHeight() ? DefaultHeader.RELEASE : DefaultHeader.PULL);
        }
        setOffset(target);
    }

    private void onRelease() {
        if (status == STATUS_LOADING) {
            // A refresh that was pulled further is brought back to the refresh height; a smaller
            // offset is left as it is.
            if (offset > refreshHeight()) {
                animateTo(refreshHeight(), null);
            }
        } else if (status == STATUS_PREPARE && offset >= refreshHeight()) {
            status = STATUS_LOADING;
            header.setState(DefaultHeader.LOADING);
            animateTo(refreshHeight(), null);
            notifyRefreshBegin();
        } else {
            // Short pulls, and drags that outlived a refreshComplete, go back to 0.
            status = STATUS_INIT;
            animateTo(0, null);
        }
    }

    private void notifyRefreshBegin() {
        if (status == STATUS_LOADING && ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    /**
     * Header height plus its margins; before the first measure it falls back to the layout height,
     * so autoRefresh and early pulls still get a target.
     */
    private int refreshHeight() {
        MarginLayoutParams lp = (MarginLayoutParams) header.getLayoutParams();
        int measured = header.getMeasuredHeight();
        return (measured > 0 ? measured : lp.height) + lp.topMargin + lp.bottomMargin;
    }

    private void setOffset(int newOffset) {
        // Moves the children by the difference instead of relaying them out; onLayout adds offset
        // as well, so both agree.
        int delta = newOffset - offset;
        if (delta == 0) {
            return;
        }
        offset = newOffset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(delta);
        }
        invalidate();
    }

    /**
     * Only one animator runs at a time; cancelling the old one fires its onAnimationEnd, so its
     * end callback still runs.
     */
    private void animateTo(int target, Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        // When the offset is already at the target there is no animation, and end runs at once.
        if (offset == target) {
            if (end != null) {
                end.run();
            }
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(DURATION_MS);
        // Each animation frame moves the children to the animated offset through setOffset.
        animator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    /**
     * Sent to the children through super, so this frame's own handling is skipped; the copy is
     * recycled, and the original event is left untouched.
     */
    private void sendCancel(MotionEvent e) {
        if (sentCancel) {
            return;
        }
        sentCancel = true;
        MotionEvent cancel = MotionEvent.obtain(e);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animation so it no longer moves the children once the view is detached.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children without params fill the frame; checkLayoutParams below makes every child carry
        // MarginLayoutParams, which the casts in this class need.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /** A spinner and a line saying what letting go will do. */
    private static final class DefaultHeader extends LinearLayout {
        /**
         * Header text states, separate from the frame's status values; setState maps each one to a
         * string.
         */
        static final int PULL = 0;
        static final int RELEASE = 1;
        static final int LOADING = 2;
        static final int COMPLETE = 3;
        private final ProgressBar progress;
        private final TextView text;

        DefaultHeader(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            progress.setVisibility(GONE);
            LayoutParams progressParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            progressParams.rightMargin = DensityUtils.dp2px(context, 8);
            addView(progress, progressParams);
            text = new TextView(context);
            text.setTextColor(0xFF999999);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            setState(PULL);
        }

        void setState(int state) {
            // The spinner shows only while LOADING; any other value, PULL included, falls through
            // to the pull text.
            progress.setVisibility(state == LOADING ? VISIBLE : GONE);
            switch (state) {
                case RELEASE:
                    text.setText(R.string.uikit_ptr_release);
                    break;
                case LOADING:
                    text.setText(R.string.uikit_ptr_refreshing);
                    break;
                case COMPLETE:
                    text.setText(R.string.uikit_ptr_complete);
                    break;
                default:
                    text.setText(R.string.uikit_ptr_pull_down);
                    break;
            }
        }
    }
}

/*
 * Only fling is changed. With a CardStackLayoutManager it hands the release speed to the manager
 * and returns false, so RecyclerView goes idle at once and the manager settles the card. With any
 * other manager it flings as usual.
 */
package com.velrarex.wallet.customview.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView for a CardStackLayoutManager: a fling does not scroll on, it only tells the
 * manager how fast the card was let go, so the manager decides between a swipe and a return.
 */
public class CardStackView extends RecyclerView {

    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof CardStackLayoutManager) {
            ((CardStackLayoutManager) manager).onFling(velocityX, velocityY);
            return false;
        }
        return super.fling(velocityX, velocityY);
    }
}

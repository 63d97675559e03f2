/*
 * All calls come from CardStackLayoutManager. A swipe gives onCardDisappeared, then onCardSwiped,
 * then onCardAppeared for the new top after layout, while a short drag gives only onCardCanceled.
 * onCardDragging repeats on every drag step.
 */
package com.velrarex.wallet.customview.cardstackview;

import android.view.View;

/** Told what happens to the top card of a CardStackLayoutManager. */
public interface CardStackListener {
    /** The top card is being dragged; ratio runs from 0 up to 1 at the swipe threshold. */
    void onCardDragging(Direction direction, float ratio);

    /** The top card was swiped away; the next one is now on top. */
    void onCardSwiped(Direction direction);

    void onCardRewound();

    /** A drag ended short of a swipe and the card went back. */
    void onCardCanceled();

    /** The card at position became the top card. */
    void onCardAppeared(View view, int position);

    /** The card at position stopped being the top card. */
    void onCardDisappeared(View view, int position);
}

/*
 * Read by CardStackLayoutManager when it places the cards behind the top one.
 */
package com.velrarex.wallet.customview.cardstackview;

/** Where the cards behind the top card peek out: nowhere, or below and to the right of it. */
public enum StackFrom {
    None,
    BottomAndRight
}

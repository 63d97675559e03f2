/*
 * Four plain values; VERTICAL is a read-only list of the two vertical ones, ready for
 * setDirections.
 */
package com.velrarex.wallet.customview.cardstackview;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Where a card is dragged or swiped to. */
public enum Direction {
    Left,
    Right,
    Top,
    Bottom;

    /** Up or down. */
    public static final List<Direction> VERTICAL = Collections.unmodifiableList(Arrays.asList(Top, Bottom));
}

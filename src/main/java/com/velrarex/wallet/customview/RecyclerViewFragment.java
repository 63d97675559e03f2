/*
 * Holds one query and no state; each page that implements it gives its own answer.
 */
package com.velrarex.wallet.customview;

/**
 * A page of a pull-to-refresh screen that holds a list: while canPullDown() is true the list
 * itself takes the downward drag (it is scrolled away from its top), so the frame does not start
 * a refresh.
 */
public interface RecyclerViewFragment {
    boolean canPullDown();
}

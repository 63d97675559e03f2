package com.velrarex.wallet.interfaces;

/**
 * Handed to the vote list header so the votes screen hears of vote count changes; the code in the
 * tree only passes it along.
 */
public interface VoteCountChangeListener {
}

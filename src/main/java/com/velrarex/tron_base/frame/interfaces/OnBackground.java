/*
 * A screen passes it to runOnBackgroundThread, which runs it on the shared pool.
 */
package com.velrarex.tron_base.frame.interfaces;

/** Work that a view runs off the main thread. */
public interface OnBackground {
    void doOnBackground();
}

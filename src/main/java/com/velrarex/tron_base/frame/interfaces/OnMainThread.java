/*
 * A screen passes it to runOnUIThread, which posts it to the main thread.
 */
package com.velrarex.tron_base.frame.interfaces;

/** Work that a view runs on the main thread. */
public interface OnMainThread {
    void doInUIThread();
}

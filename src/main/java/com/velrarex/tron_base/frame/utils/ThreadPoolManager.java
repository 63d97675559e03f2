/*
 * One app-wide pool for the screens' background work; newInstance always returns the same
 * instance.
 */
package com.velrarex.tron_base.frame.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The worker threads that screens hand background work to. */
public final class ThreadPoolManager {
    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();
    /**
     * A cached pool starts a thread whenever none is idle and reuses idle ones. Tasks therefore
     * start at once and run in no set order.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager newInstance() {
        return INSTANCE;
    }

    public void addExecuteTask(Runnable task) {
        executor.execute(task);
    }
}

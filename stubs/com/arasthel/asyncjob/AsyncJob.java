// Stands in for AsyncJob (com.arasthel.asyncjob.AsyncJob), which Maven Central does not serve.
// Only the members this app's code uses, written from its callers.
package com.arasthel.asyncjob;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Runs a job on a background thread, or posts one to the main thread. */
public final class AsyncJob {

    private static final AtomicInteger THREAD_COUNT = new AtomicInteger();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AsyncJob-" + THREAD_COUNT.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });
    private static Handler mainHandler;

    private AsyncJob() {
    }

    public static void doInBackground(OnBackgroundJob job) {
        EXECUTOR.execute(job::doOnBackground);
    }

    /** Posts the job to the main thread's queue, even when called from the main thread. */
    public static void doOnMainThread(OnMainThreadJob job) {
        synchronized (AsyncJob.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(job::doInUIThread);
    }

    public interface OnBackgroundJob {
        void doOnBackground();
    }

    public interface OnMainThreadJob {
        void doInUIThread();
    }
}

/*
 * Gives a compose() transformer that moves the subscription work, such as the HTTP call, to the io
 * scheduler and the delivery to the main thread.
 */
package com.velrarex.tron_base.frame.net;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Runs an Observable's work on the io threads and delivers on the main thread. */
public final class RxSchedulers {
    private RxSchedulers() {
    }

    /** The element type passes through unchanged; R lets a caller name it where javac inferred Object. */
    @SuppressWarnings("unchecked")
    public static <T, R> Observable.Transformer<T, R> io_main() {
        // The cast is unchecked: R must be the real element type, or a ClassCastException appears
        // later where an element is used.
        return observable -> (Observable<R>) observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

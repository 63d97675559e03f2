/*
 * Collects one presenter's subscriptions, so BasePresenter.onDestroy can cancel them all in one
 * call.
 */
package com.velrarex.tron_base.frame.utils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/** One screen's subscriptions: events of the shared RxBus and requests, all cleared together. */
public class RxManager {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void on(String eventName, Action1<Object> action) {
        // Actions run on the main thread. An error is printed and, as in any rx chain, ends that
        // subscription.
        subscriptions.add(RxBus.getInstance().register(eventName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, Throwable::printStackTrace));
    }

    public void post(String tag, Object content) {
        RxBus.getInstance().post(tag, content);
    }

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void clear() {
        // clear unsubscribes everything but keeps the composite usable, so later add and on calls
        // still work.
        subscriptions.clear();
    }
}

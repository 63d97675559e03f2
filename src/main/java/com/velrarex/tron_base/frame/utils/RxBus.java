/*
 * Routes all events through one subject as [tag, content] pairs. Subscribers filter on the tag and
 * receive only the content.
 */
package com.velrarex.tron_base.frame.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/** The one event bus of the app: events are posted under a tag and received by tag. */
public final class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    /**
     * Serialized, so posts from several threads reach subscribers one at a time. As a
     * PublishSubject, it gives each subscriber only the events posted after it subscribed.
     */
    private final Subject<Object[], Object[]> bus = new SerializedSubject<>(PublishSubject.create());

    private RxBus() {
    }

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(String tag, Object content) {
        bus.onNext(new Object[]{tag, content});
    }

    public Observable<Object> register(String tag) {
        return bus.filter(event -> tag.equals(event[0])).map(event -> event[1]);
    }
}

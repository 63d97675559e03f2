/*
 * Adapts rx delivery to the callback style: each item goes to onResponse and an error goes to
 * onFailure, both under the same tag.
 */
package com.velrarex.tron_base.frame.net;

import rx.Subscriber;

/** An rx Subscriber that hands the result, or the error's message, to an ICallback under a tag. */
public class ISubscriber<T> extends Subscriber<T> {
    private final ICallback<T> callback;
    private final String tag;

    public ISubscriber(ICallback<T> callback, String tag) {
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // A null message becomes the text "null" through String.valueOf.
        callback.onFailure(tag, e == null ? "" : String.valueOf(e.getMessage()));
    }

    @Override
    public void onNext(T t) {
        callback.onResponse(tag, t);
    }
}

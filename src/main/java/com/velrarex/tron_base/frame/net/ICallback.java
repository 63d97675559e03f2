/*
 * ISubscriber calls onResponse for each item and onFailure on an error.
 */
package com.velrarex.tron_base.frame.net;

/** Where a request's result arrives, with the tag that the request was made with. */
public interface ICallback<T> {
    void onResponse(String tag, T t);

    void onFailure(String tag, String error);
}

/*
 * Receiver callbacks for subscription start, each value, error and completion.
 */
package com.test;

public interface Observer2<T> {
    void onSubscribe(Subscription2 subscription);
    void onNext(T data);
    void onError(Throwable ex);
    void onComplete();
}

/*
 * Handle an observer uses to request more items or cancel.
 */
package com.test;

public interface Subscription2 {
    void request(long count);
    void cancel();
}

/*
 * Source that pushes values of T to a subscribed Observer2.
 */
package com.test;

public interface Observable2<T> {
    void subscribe(Observer2<? super T> observer);
}

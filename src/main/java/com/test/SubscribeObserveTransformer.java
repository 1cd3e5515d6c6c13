/*
 * ObservableTransformer that runs upstream work on one scheduler and delivers items on another,
 * for use with compose.
 */
package com.test;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

public abstract class SubscribeObserveTransformer<T> implements ObservableTransformer<T, T> {

    private Scheduler observeScheduler;
    private Scheduler subscribeScheduler;

    public SubscribeObserveTransformer(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // subscribeOn picks where the source runs wherever it appears in the chain, while
        // observeOn moves only the signals after this point.
        return upstream.subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }
}

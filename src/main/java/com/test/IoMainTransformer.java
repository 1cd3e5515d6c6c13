/*
 * Same io-to-main-thread switch, built on SubscribeObserveTransformer instead of
 * ThreadSwitchTransformer.
 */
package com.test;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IoMainTransformer<T> extends SubscribeObserveTransformer<T> {
    public IoMainTransformer() {
        super(Schedulers.io(), AndroidSchedulers.mainThread());
    }
}

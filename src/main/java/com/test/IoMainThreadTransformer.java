/*
 * Transformer whose upstream runs on RxJava's io scheduler and whose results arrive on the Android
 * main thread.
 */
package com.test;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IoMainThreadTransformer<T> extends ThreadSwitchTransformer<T> {
    public IoMainThreadTransformer() {
        super(Schedulers.io(), AndroidSchedulers.mainThread());
    }
}

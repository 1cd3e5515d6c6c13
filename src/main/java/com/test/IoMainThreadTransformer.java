package com.test;

public class IoMainThreadTransformer<T> extends ThreadSwitchTransformer<T> {
    public IoMainThreadTransformer() {
        super(Schedulers.b(), AndroidSchedulers.mainThread());
    }
}

package com.test;

public class IoMainTransformer<T> extends SubscribeObserveTransformer<T> {
    public IoMainTransformer() {
        super(Schedulers.b(), AndroidSchedulers.mainThread());
    }
}

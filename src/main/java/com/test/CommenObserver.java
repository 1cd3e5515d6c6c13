/*
 * RxJava observer bound to the hosting activity. It passes each subscription to the activity's
 * addDisposable and routes each emitted CommenBean to onSuccess or onFailure by its state text.
 * The activity is held through a weak reference. Subclasses override onSuccess and onFailure, and
 * the default onFailure hides the progress indicator.
 */
package com.test;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.text.TextUtils;

import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;

import java.lang.ref.WeakReference;

public class CommenObserver<T> implements Observer<T> {
    private WeakReference<CommenBaseActivity> activityRef;
    private boolean loading;

    public CommenObserver(Context context) {
        this.loading = loading;
        if (context instanceof CommenBaseActivity) {
            activityRef = new WeakReference<>((CommenBaseActivity) context);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activityRef.get().addDisposable(d);
    }

    @Override
    public void onNext(final T t) {
        // The progress indicator is hidden on every emission, before dispatch. Values that are not
        // a CommenBean are dropped without any callback.
        activityRef.get().showProgress(false);
        if(t instanceof CommenBean){
            // The state must equal "success" exactly, case included. A null state counts as
            // failure.
            boolean isSucess = TextUtils.equals(((CommenBean) t).getState(), "success");
            if (isSucess ) {
                onSuccess(t);
            } else {
                onFailure(t);
            }
        }

    }

    @Override
    public void onError(Throwable e) {
        activityRef.get().showProgress(false);
    }

    @Override
    public void onComplete() {

    }

    public void onSuccess(T t) {

    }

    public void onFailure(T t) {
        activityRef.get().showProgress(false);
    }
}

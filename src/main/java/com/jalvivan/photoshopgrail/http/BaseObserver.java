/*
 * Base RxJava observer for network calls: each emitted value goes to onSuccess, while stream
 * errors and exceptions thrown by onSuccess both reach onFailure with a message from
 * RxExceptionUtil.exceptionHandler.
 */
package com.jalvivan.photoshopgrail.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <p>描述：请求网络的Observer
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(T value) {
        // An exception here goes to onFailure instead of onError, so the stream is not terminated
        // and onError overrides do not run.
        try {
            onSuccess(value);
        } catch (Exception e) {
            onFailure(e, RxExceptionUtil.exceptionHandler(e));
        }

    }

    @Override
    public void onError(Throwable e) {
        onFailure(e, RxExceptionUtil.exceptionHandler(e));
    }

    @Override
    public void onComplete() {


    }

    public abstract void onFailure(final Throwable e, String errorMsg);

    public abstract void onSuccess(final T data);
}

/* Stand-in for com.ds.http, an HTTP/Rx helper library that no registry serves. */
package com.ds.http.observer;

import android.util.Log;

import com.ds.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/** Hands a value to onSuccess and an error, wrapped in an ApiException, to onError. */
public abstract class CommonObserver<T> implements Observer<T> {
    protected abstract void onSuccess(T data);

    protected void onError(ApiException e) {
        Log.e("CommonObserver", "request failed, code " + e.getCode(), e);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onError(new ApiException(e, e instanceof HttpException ? ((HttpException) e).code() : -1));
    }

    @Override
    public void onComplete() {
    }
}

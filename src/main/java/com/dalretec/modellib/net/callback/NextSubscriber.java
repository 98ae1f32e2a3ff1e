package com.dalretec.modellib.net.callback;

import com.dalretec.modellib.net.ErrorMessages;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Receives a call's results; a failure arrives as the words ErrorMessages gives it.
 */
public class NextSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        onError(ErrorMessages.getErrorMessage(e));
    }

    public void onError(String msg) {
    }

    @Override
    public void onComplete() {
    }
}

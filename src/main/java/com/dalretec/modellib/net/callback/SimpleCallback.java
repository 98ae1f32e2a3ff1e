package com.dalretec.modellib.net.callback;

/**
 * Receives a call's one result in onSuccess.
 */
public abstract class SimpleCallback<T> extends NextSubscriber<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T data) {
    }

    @Override
    public abstract void onError(String msg);
}

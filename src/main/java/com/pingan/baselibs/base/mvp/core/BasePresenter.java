package com.pingan.baselibs.base.mvp.core;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds its view and the calls it made for it.
 */
public class BasePresenter<V extends BaseView> {

    protected V view;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    /** Drops the view and cancels the calls still under way. */
    public void detachView() {
        view = null;
        subscriptions.clear();
    }

    protected void addSubscribe(Disposable disposable) {
        subscriptions.add(disposable);
    }
}

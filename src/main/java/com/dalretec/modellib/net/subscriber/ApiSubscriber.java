package com.dalretec.modellib.net.subscriber;

import com.dalretec.modellib.net.callback.NextSubscriber;

/**
 * A presenter's subscriber: it can be disposed of with the presenter's subscriptions.
 */
public class ApiSubscriber<T> extends NextSubscriber<T> {
}

/*
 * Abstract RxJava Subscriber that adds nothing; subclasses must implement onNext, onError and
 * onCompleted.
 */
package com.travel.utils.http;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {
}

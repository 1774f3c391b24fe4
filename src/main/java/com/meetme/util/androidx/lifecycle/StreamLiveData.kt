/*
 * LiveData that mirrors a Flowable. Each time it gains active observers, it subscribes on the main
 * thread, requests an unbounded number of items and sets each one as its value; when it loses
 * them, it cancels the subscription it holds. subscriptionRef points to the current subscriber,
 * which is itself an AtomicReference to its Subscription, so onInactive can cancel it and terminal
 * events can clear it. Errors are not turned into state; they are rethrown from onError.
 */
package com.meetme.util.androidx.lifecycle

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.Flowable
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import io.reactivex.android.schedulers.AndroidSchedulers

class StreamLiveData<T>(source: Flowable<T>) : LiveData<T>() {
    private val observedPublisher: Publisher<T> = source.observeOn(AndroidSchedulers.mainThread())
    private val subscriptionRef: AtomicReference<AtomicReference<Subscription>> = AtomicReference()
    private var error: Throwable? = null

    override fun onActive() {
        super.onActive()
        // The subscriber also holds its own Subscription; a second onSubscribe is cancelled,
        // because Reactive Streams allows a subscriber only one subscription.
        val liveDataSubscriber = object : AtomicReference<Subscription>(), Subscriber<T> {
            override fun onSubscribe(s: Subscription?) {
                if (this.compareAndSet(null, s)) {
                    s?.request(Long.MAX_VALUE)
                } else {
                    s?.cancel()
                }
            }

            @MainThread
            override fun onNext(l: T) {
                emit(l)
            }

            override fun onError(t: Throwable?) {
                // compareAndSet clears the slot only if it still holds this subscriber, so a newer
                // subscription is not dropped.
                subscriptionRef.compareAndSet(this, null)
                // A previously captured error, if any, gets the publisher's error as its cause
                val publisherErrorWithSuppressed = error?.apply { error = null }?.initCause(t)
                val errorToThrow = publisherErrorWithSuppressed ?: t
                throw RuntimeException(
                        "LiveData does not handle errors. Errors from publishers should be handled upstream and propagated as state",
                        errorToThrow
                )
            }

            override fun onComplete() {
                subscriptionRef.compareAndSet(this, null)
            }
        }
        subscriptionRef.set(liveDataSubscriber)
        observedPublisher.subscribe(liveDataSubscriber)
    }

    override fun onInactive() {
        super.onInactive()
        subscriptionRef.getAndSet(null)?.get()?.cancel()
    }

    private fun emit(value: T) {
        setValue(value)
    }
}

package io.wondrous.sns.push.token

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.meetme.utils.rxjava.addDisposable

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Handling for the token through the remote updates.  Registration uses the [SnsPushTokenRegistry]
 * interface to make the remote request.
 */
class SnsPushTokenUpdater(
    registry: SnsPushTokenRegistry,
    lifecycleOwner: LifecycleOwner,
    source: SnsPushTokenSource
) {

    /**
     * Receives every notification from the token stream below through doOnEach.
     */
    private val tokenSubject = BehaviorSubject.create<String>()

    /**
     * Subscribe to a new token emission or, if a [getToken] call has happened earlier and we've
     * stored the value, subscribe to that value.  We will subscribe to the source to retrieve a
     * value unless we have an existing value, in which case we will complete immediately.
     */
    val tokens = Observable.merge<String>(
        source.getToken().map(SnsPushToken::token),
        tokenSubject
    )
        .take(1)
        .doOnEach(tokenSubject)
        // We cache the value so that any new subscribers will be notified immediately.
        .cache()
        .subscribeOn(Schedulers.io())

    /**
     * Create a registration [Completable] with a simple subscribing step that will emit when the
     * [tokens] subject first reports a new token value.
     */
    private val registration: Completable = tokens.flatMapCompletable { registry.registerToken(it) }
        private get

    /**
     * Registration runs only between onStart and onStop of the owner.
     */
    private val lifecycleObserver: LifecycleObserver = object : DefaultLifecycleObserver {

        private val disposables = CompositeDisposable()

        override fun onStart(owner: LifecycleOwner) {
            // Each start subscribes again, and the cached token is replayed, so registerToken is
            // called again on every start.
            addDisposable(disposables, registration
                .observeOn(Schedulers.computation())
                .subscribe({ this.javaClass.simpleName.take(23) }, { })
            )
        }

        override fun onStop(owner: LifecycleOwner) {
            // clear() cancels any request still running but keeps the container usable for the
            // next onStart.
            disposables.clear()
        }

    }

    init {
        // If the owner is already started, the lifecycle calls onStart on the observer right away.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

}

/*
 * Merges an API stream, a realtime stream and values pushed through emit into one shared
 * observable. An error in the API or realtime stream only ends that branch, so the merged stream
 * keeps going. The merged stream is built once, on first access, and stays connected while anyone
 * is subscribed.
 */
package io.wondrous.sns.data.common

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class ComposeSource<T : Any>(
    private val apiSource: Observable<T>,
    private val realtimeSource: Flowable<T>
) {
    private val subject: PublishSubject<T> = PublishSubject.create()

    /**
     * The lazy delegate makes every getSharedSource call return the same merged instance.
     */
    private val shared by lazy { mergedWithAdditions(apiSource, subject, realtimeSource) }

    fun getSharedSource(): Observable<T> {
        return shared
    }

    // Merges the three sources, drops consecutive duplicates and replays the latest value to new subscribers.
    private fun mergedWithAdditions(
        apiSource: Observable<T>,
        additions: PublishSubject<T>,
        realtimeSource: Flowable<T>
    ): Observable<T> {
        return Observable.merge(
            apiSource.onErrorResumeNext(Observable.empty<T>()),
            additions.observeOn(Schedulers.io()),
            realtimeSource.toObservable().onErrorResumeNext(Observable.empty<T>())
        ).distinctUntilChanged().replay(1).refCount()
    }

    /**
     * The PublishSubject keeps no values, so an emit made while nothing is subscribed to the
     * shared stream is lost.
     */
    fun emit(addition: T) {
        this.subject.onNext(addition)
    }
}

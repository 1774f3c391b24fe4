package io.wondrous.sns.data.common

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Values from apiSource, realtimeSource and emit all arrive through the one stream returned by
 * getSharedSource.
 */
class ComposeSource<T>(
    private val apiSource: Observable<T>,
    private val realtimeSource: Flowable<T>
) {
    private val subject: PublishSubject<T> = PublishSubject.create()

    /**
     * Built once on first access, so every getSharedSource caller shares the same instance.
     */
    private val sharedSource by lazy { mergedWithAdditions(apiSource, subject, realtimeSource) }

    fun getSharedSource(): Observable<T> {
        return sharedSource
    }

    // Merges the three sources, drops consecutive duplicates and replays the latest value to new subscribers.
    private fun mergedWithAdditions(
        apiSource: Observable<T>,
        additions: PublishSubject<T>,
        realtimeSource: Flowable<T>
    ): Observable<T> {
        return Observable.J0(
            apiSource.S0(Observable.a0<T>()),
            additions.P0(Schedulers.io()),
            realtimeSource.f1().S0(Observable.a0<T>())
        ).K().b1(1).q2()
    }

    /**
     * Feeds subject, which is merged in alongside apiSource and realtimeSource.
     */
    fun emit(addition: T) {
        this.subject.onNext(addition)
    }
}

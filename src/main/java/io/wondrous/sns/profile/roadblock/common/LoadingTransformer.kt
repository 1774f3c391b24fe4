/*
 * Wraps a stream of Result values so a shared Boolean subject tracks loading: true is pushed when
 * the stream is subscribed and false when an unsuccessful result arrives, while successful results
 * leave the flag as it is.
 */
package io.wondrous.sns.profile.roadblock.common

import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.wondrous.sns.data.rx.Result
import io.reactivex.Observable
import io.reactivex.subjects.Subject

class LoadingTransformer<T : Result<Unit>>(private val loading: Subject<Boolean>) :
    ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return upstream
                .doOnSubscribe { loading.onNext(true) }
                .doOnNext { result ->
                    if (!result.isSuccess) {
                        loading.onNext(false)
                    }
                }
    }

    /**
     * Extension form, so a chain can call applyLoadingTransformer(subject) instead of compose.
     */
    companion object {

        /**
         * @param T the inner result type for this observable
         */
        fun <T : Result<Unit>> Observable<T>.applyLoadingTransformer(subject: Subject<Boolean>): Observable<T> =
                compose(LoadingTransformer(subject))
    }
}

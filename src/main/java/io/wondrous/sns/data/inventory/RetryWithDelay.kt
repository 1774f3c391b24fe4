/*
 * Supplies a retryWhen handler that resubscribes a failed source after a fixed delay, up to a
 * retry limit.
 */
package io.wondrous.sns.data.inventory

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal class RetryWithDelay(private val maxRetries: Int,
                             private val delay: Long, private val unit: TimeUnit) : Function<Observable<Throwable>, ObservableSource<*>> {
    private var retryCounter: Int = 0

    override fun apply(throwable: Observable<Throwable>): ObservableSource<*> {
        return throwable.flatMap {
            // Pre-increment means that with maxRetries 10, the first nine errors each wait the
            // delay and resubscribe, and the tenth completes the source without an error. The
            // counter lives on this instance and counts errors across all resubscriptions.
            return@flatMap if (++retryCounter < maxRetries) {
                // When this Observable calls onNext, the original
                // Observable will be retried (i.e. re-subscribed).
                Observable.timer(delay, unit)
            } else Observable.empty()
        }
    }
}

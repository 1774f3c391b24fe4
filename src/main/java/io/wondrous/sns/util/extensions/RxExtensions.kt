package io.wondrous.sns.util.extensions

import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicBoolean

fun <T> Observable<T>.doOnFirst(consumer: (T) -> Unit): Observable<T> {
    // The flag is created once per call, so consumer runs at most once in total for the returned
    // value.
    val once = AtomicBoolean(false)
    // Hands only the first emitted item to the consumer, after it has been delivered
    return doAfterNext {
        if (once.compareAndSet(false, true)) {
            consumer(it)
        }
    }
}

/*
 * RxJava mapper that wraps the function's output in Result.success. Any thrown Throwable becomes
 * Result.failure instead of propagating.
 */
package io.wondrous.sns.api.tmg.realtime

import io.reactivex.functions.Function
import io.wondrous.sns.data.rx.Result

private class SuccessfulMapper<T : Any, R : Any>(
    private val function: (T) -> R
) : Function<T, Result<R>> {

    override fun apply(it: T): Result<R> {
        return try {
            Result.success(function(it))
        } catch (e: Throwable) {
            Result.failure<R>(e)
        }
    }
}

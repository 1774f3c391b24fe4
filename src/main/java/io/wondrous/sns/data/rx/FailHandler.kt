/*
 * Turns any error into a one-item Flowable holding Result.failure, in the Function shape that
 * Flowable.onErrorResumeNext takes; one shared instance serves every element type.
 */
package io.wondrous.sns.data.rx

import io.reactivex.functions.Function
import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal class FailHandler<T : Any, R> : Function<Throwable, Publisher<Result<T>>> {
    override fun apply(throwable: Throwable): Publisher<Result<T>> {
        return Flowable.just(Result.failure<T>(throwable))
    }

    companion object {
        val instance = FailHandler<Any, Any>()
    }

}

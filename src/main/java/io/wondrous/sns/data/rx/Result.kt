/*
 * Holds either a success value or a failure's Throwable as one of two sealed subtypes, built
 * through static factories that Java callers can also reach. fail() gives a stream error handler
 * that ends a stream with one Failure item instead of an error.
 */
package io.wondrous.sns.data.rx

import io.reactivex.functions.Function
import org.reactivestreams.Publisher

sealed class Result<out T>(data: T?, exception: Throwable?) : BaseResult<@UnsafeVariance T>(data, exception) {
    val isSuccess
        get() = this is Success<T>

    val isFailure
        get() = this is Failure<T>

    companion object {

        @JvmStatic
        fun <T> success(data: T): Result<T> {
            return Success(data)
        }

        @JvmStatic
        fun <T> failure(t: Throwable): Result<T> {
            return Failure(t)
        }

        @JvmStatic
        fun <T> failureWithMessage(msg: String): Result<T> {
            return Failure(UnknownError(msg))
        }

        /**
         * Maps an error to a stream that emits it as a single [Failure].
         */
        @JvmStatic
        fun <T> fail(): Function<Throwable, Publisher<Result<T>>> {
            return FailHandler.instance as Function<Throwable, Publisher<Result<T>>>
        }
    }

    data class Success<out T>(val value: T) : Result<T>(value, null)

    data class Failure<out T>(val exception: Throwable) : Result<T>(null, exception)

    /**
     * A Success carrying null also yields null here, so a null result alone does not mean the
     * result was a failure.
     */
    fun getOrNull() = when (this) {
        is Success -> value
        else -> null
    }
}

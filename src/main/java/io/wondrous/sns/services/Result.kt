/*
 * Holds either a value or a Throwable; getOrNull gives null on failure, and orThrow returns the
 * value or throws the error after passing it through mapper, which by default leaves it unchanged.
 */
package io.wondrous.sns.services

sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class Failure<out T>(val error: Throwable) : Result<T>()

    fun getOrNull(): T? = when (this) {
        is Success -> this.value
        is Failure -> null
    }

    fun orThrow(mapper: (Throwable) -> Throwable = { it }): T = when (this) {
        is Success -> value
        is Failure -> throw mapper(error)
    }

    companion object {
        fun <T> failure(error: Throwable): Failure<T> = Failure(error)
        fun <T> success(data: T): Success<T> = Success(data)
    }
}

/*
 * Converts kotlin.Result into the local Result and offers an unchecked cast. A success holding
 * null yields neither data nor error, so it becomes a Failure with IllegalStateException.
 */
@file:JvmName("SnsServiceLocatorKt")

package io.wondrous.sns.services

internal fun <T> kotlin.Result<T>.toResult(): Result<T> {
    val data = getOrNull()
    if (data != null) {
        return Result.success(data)
    }
    val error = exceptionOrNull()
    if (error != null) {
        return Result.failure(error)
    }
    return Result.failure(IllegalStateException("Result with no data and no error: $this"))
}

@Suppress("UNCHECKED_CAST")
internal fun <T> Any?.castOrNull(): T? = this as? T

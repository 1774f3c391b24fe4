package io.wondrous.sns.data.rx

/**
 * The value or the error of a finished load; Result fills exactly one of them.
 */
abstract class BaseResult<out T : Any>(val data: T?, val error: Throwable?)

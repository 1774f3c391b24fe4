package io.wondrous.sns.api.tmg.internal

import java.util.concurrent.TimeUnit

/**
 * On a Retrofit method: the connect, read and write timeout that TimeoutInterceptor applies to it.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Timeout(val duration: Int, val timeUnit: TimeUnit)

/*
 * IllegalStateException raised for network calls on the main thread, carrying a cause.
 */
package io.wondrous.sns.api.tmg.internal

internal class SnsNetworkOnMainThreadException(message: String, throwable: Throwable) : IllegalStateException(message, throwable)

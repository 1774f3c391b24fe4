/*
 * Tells whether a throwable is a timeout, unknown-host or refused-connection failure, either
 * itself or through its direct cause only.
 */
package io.wondrous.sns.util.extensions

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun Throwable.isNetworkException() = this is SocketTimeoutException ||
    this is UnknownHostException ||
    this is ConnectException ||
    cause is SocketTimeoutException ||
    cause is UnknownHostException ||
    cause is ConnectException

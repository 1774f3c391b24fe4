/*
 * Unchecked exception that forwards an optional message and cause to RuntimeException.
 */
package io.wondrous.sns.api.tmg.exception

class RetryException(message: String?, cause: Throwable?) : RuntimeException(message, cause)

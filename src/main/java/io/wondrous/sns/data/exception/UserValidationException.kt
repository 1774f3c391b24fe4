/*
 * User validation failure that wraps an optional cause, which defaults to null.
 */
package io.wondrous.sns.data.exception

class UserValidationException @JvmOverloads constructor(cause: Throwable? = null) : SnsException(cause)

/*
 * Exception for an unacknowledged user warning; message and cause default to null, and
 * @JvmOverloads gives Java callers matching constructors.
 */
package io.wondrous.sns.data.exception

class UserUnacknowledgedWarningException @JvmOverloads constructor(
        message: String? = null,
        cause: Throwable? = null
) : SnsException(message, cause)

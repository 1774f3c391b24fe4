/*
 * Internal SnsException for a payment failure marked unrecoverable, with the same four message and
 * cause constructors as the recoverable one.
 */
package io.wondrous.sns.data.exception

internal class IAPUnrecoverablePaymentException : SnsException {

    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
    constructor() : super()
}

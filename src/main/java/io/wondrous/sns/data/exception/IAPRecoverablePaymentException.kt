/*
 * Internal SnsException for a payment failure marked recoverable, with constructors taking any
 * combination of message and cause, or neither.
 */
package io.wondrous.sns.data.exception

internal class IAPRecoverablePaymentException : SnsException {
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
    constructor() : super()
}

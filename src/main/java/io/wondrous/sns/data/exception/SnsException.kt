package io.wondrous.sns.data.exception

/**
 * Base of the live module's errors: a message, a cause, or both.
 */
open class SnsException : Exception {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}

/*
 * Holds a Double design value. unspecified() logs a Timber warning and returns 0.0 instead of
 * failing.
 */
package app.designtokens2

import timber.log.Timber

class NumberToken {
    /**
     * The number value.
     */
    val value: Double
    constructor(value: Double) {
        this.value = value
    }

    companion object NumberTokenFactory {
        /**
         * A unspecified number.
         */
        fun unspecified(): NumberToken {
            Timber.w("attempted usage of NumberToken.Unspecified")
            return NumberToken(value = 0.0)
        }
    }
}

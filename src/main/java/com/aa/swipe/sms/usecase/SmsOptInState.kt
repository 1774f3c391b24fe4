/*
 * Holds two SMS opt-in flags; isAnyEnabled is true if either is set.
 */
package com.aa.swipe.sms.usecase

data class SmsOptInState(
    val transactionalEnabled: Boolean,
    val marketingEnabled: Boolean,
) {
    val isAnyEnabled: Boolean
        get() = transactionalEnabled || marketingEnabled
}

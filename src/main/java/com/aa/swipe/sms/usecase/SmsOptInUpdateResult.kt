package com.aa.swipe.sms.usecase

/**
 * requestedOptIn is private, so callers see it only through isEffectiveOptIn and isOptInApplied.
 */
data class SmsOptInUpdateResult(
    val transactionalSucceeded: Boolean,
    val marketingSucceeded: Boolean,
    private val requestedOptIn: Boolean,
) {
    val isAnySucceeded: Boolean
        get() = transactionalSucceeded || marketingSucceeded

    /**
     * With one update true and the other false, isAnySucceeded is true and isAllSucceeded is
     * false.
     */
    val isAllSucceeded: Boolean
        get() = transactionalSucceeded && marketingSucceeded

    /**
     * Derives the effective opt-in state from the partial success of the transactional and marketing opt-in updates.
     * When opting in, it is true if any of the updates succeeded; when opting out, it stays true unless all of the
     * updates succeeded.
     */
    val isEffectiveOptIn: Boolean
        get() =
            if (requestedOptIn) {
                isAnySucceeded
            } else {
                !isAllSucceeded
            }

    /** Whether effective opt-in matches the requested opt-in. */
    val isOptInApplied: Boolean
        get() = requestedOptIn == isEffectiveOptIn
}

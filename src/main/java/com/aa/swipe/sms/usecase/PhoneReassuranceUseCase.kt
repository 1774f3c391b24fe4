package com.aa.swipe.sms.usecase

/**
 * Determines whether the combined phone reassurance + SMS auto-advance walkthrough
 * should be shown for a given user.
 */
interface PhoneReassuranceUseCase {
    /**
     * Takes no arguments; implementations resolve the current user themselves.
     */
    operator fun invoke(): Boolean
}

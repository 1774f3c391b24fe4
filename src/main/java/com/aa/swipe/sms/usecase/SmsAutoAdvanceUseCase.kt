package com.aa.swipe.sms.usecase

/**
 * Determines whether SMS auto-advance should be shown for a given user.
 */
interface SmsAutoAdvanceUseCase {
    /**
     * Takes no arguments; implementations read the current user id themselves.
     */
    operator fun invoke(): Boolean
}

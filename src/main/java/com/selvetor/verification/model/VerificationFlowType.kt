package com.selvetor.verification.model

/**
 * Where the verification flow is reached from
 */
enum class VerificationFlowType(val dismissible: Boolean) {
    /**
     * Only FOR_BADGE and DATE_NIGHT are dismissible; the SMS and blocking entries are not.
     */
    FOR_BADGE(dismissible = true),
    SMS_REPLACEMENT(dismissible = false),
    BLOCKED_FOR_ACTION(dismissible = false),
    BLOCKED_FOR_ACTION_REGISTRATION(dismissible = false),
    DATE_NIGHT(dismissible = true)
}

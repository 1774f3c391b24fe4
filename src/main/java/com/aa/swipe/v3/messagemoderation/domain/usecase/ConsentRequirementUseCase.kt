/*
 * Contract for the message consent check, plus the IDs the implementation looks up.
 */
package com.aa.swipe.v3.messagemoderation.domain.usecase

interface ConsentRequirementUseCase {
    suspend fun checkConsentRequirement(): ConsentCheckResult

    companion object {
        const val MESSAGE_CONSENT_ID = "send_message_eu"
        const val MESSAGE_CATEGORY_ID = "message"
    }
}

package com.aa.swipe.network.domains.onboarding.model

import auth2.VerificationRequirementChecker
import com.aa.swipe.network.domains.auth.model.VerificationRequirement
import kotlinx.serialization.Serializable

/**
 * Result returned from account registration containing the user ID, auth token,
 * and verification requirements.
 */
@Serializable
data class AccountRegistrationResult(
    val userId: String? = null,
    val authToken: String? = null,
    val verifications: List<VerificationRequirement>? = null,
) {
    /**
     * Computed on every read from verifications; having no backing field, it is never written to
     * or read from serialized JSON.
     */
    val requiresLivenessVerification: Boolean
        get() = VerificationRequirementChecker.hasLivenessVerification(verifications)

    companion object
}

/*
 * Decoded result of an authenticated token refresh; loginDisabled is read through a custom
 * serializer, and a missing verifications field becomes null.
 */
package com.aa.swipe.network.domains.auth.model

import auth2.VerificationRequirementChecker
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthenticatedRefreshResult(
    @Serializable(AuthAccountStatusSerializer::class) val loginDisabled: AuthAccountStatus?,
    @SerialName("token") val newToken: String?,
    val verifications: List<VerificationRequirement>? = null,
) {
    /**
     * Recomputed on every read by passing the possibly null list to the checker.
     */
    val requiresLivenessVerification: Boolean
        get() = VerificationRequirementChecker.hasLivenessVerification(verifications)
}

/*
 * Google sign-in response; each field defaults to null so missing keys still decode, and
 * loginDisabled is read by a custom serializer.
 */
package com.aa.swipe.network.domains.auth.model

import auth2.VerificationRequirementChecker
import kotlinx.serialization.Serializable

@Serializable
data class GoogleAuthResult(
    val token: String? = null,
    val encryptedUserId: String? = null,
    @Serializable(with = AuthGoogleLoginStatusSerializer::class)
    val loginDisabled: AuthGoogleLoginStatus? = null,
    val verifications: List<VerificationRequirement>? = null,
) {
    /**
     * Recomputed on each read from verifications, which may be null; it has no backing field, so
     * it is not serialized.
     */
    val requiresLivenessVerification: Boolean
        get() = VerificationRequirementChecker.hasLivenessVerification(verifications)
}

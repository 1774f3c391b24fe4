/*
 * Models a serializable SMS code response carrying the token, expiry, code length and optional
 * verification requirements.
 */
package com.aa.swipe.network.domains.auth.model

import auth2.VerificationRequirementChecker
import kotlinx.serialization.Serializable

@Serializable
data class SmsCodeResult(
    val token: String,
    val secondsToExpire: Int?,
    val encryptedUserId: String? = null,
    val verificationCodeLength: Int?,
    val loginDisabled: AuthPhoneNumberStatus? = null,
    val verifications: List<VerificationRequirement>? = null
) {
    /**
     * Delegates to VerificationRequirementChecker, passing the list even when it is null.
     */
    fun getRequiresLivenessVerification(): Boolean = VerificationRequirementChecker.hasLivenessVerification(verifications)
}

/*
 * Holds a successful login response as a serializable record, whose optional fields default to
 * null when absent.
 */
package com.aa.swipe.network.domains.auth.model

import auth2.hasLivenessVerification
import kotlinx.serialization.Serializable

@Serializable
data class AuthenticatedLoginResult(
    val loginDisabled: AuthAccountStatus,
    val encryptedUserId: String,
    val previousLoginDate: String,
    val token: String,
    val message: String? = null,
    val key: String? = null,
    val details: String? = null,
    val trackingToken: String? = null,
    val isVisibleToUser: Boolean,
    val verifications: List<VerificationRequirement>? = null,
) {
    /**
     * Has no backing field, so it is not serialized and is recomputed from verifications on each
     * read.
     */
    val requiresLivenessVerification: Boolean
        get() = verifications.hasLivenessVerification()
}

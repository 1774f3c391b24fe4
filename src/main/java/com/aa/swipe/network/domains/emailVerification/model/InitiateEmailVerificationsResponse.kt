package com.aa.swipe.network.domains.emailVerification.model

import kotlinx.serialization.Serializable

/**
 * Response model for the Email Verification API
 */
@Serializable
data class InitiateEmailVerificationsResponse(
    /**
     * The masked credential the verification was initiated for.
     */
    val maskedCredential: String? = null,
    /**
     * The number of seconds remaining before the verification expires.
     */
    val secondsToExpire: Int? = null,
)

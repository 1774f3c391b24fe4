package com.aa.swipe.network.domains.emailVerification.model

import kotlinx.serialization.Serializable

/**
 * Response model for the Email Verification API
 */
@Serializable
class ValidateEmailVerificationResponse(
    @Serializable(with = EmailVerificationStatusSerializer::class)
    val verificationStatus: EmailVerificationStatus? = null,
)

package com.aa.swipe.network.domains.emailVerification.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request model for the Email Verification API
 */
@Serializable
data class ValidateEmailVerificationRequest(
    /**
     * The code provided by the user to verify their email address.
     */
    @SerialName("token")
    val code: String,
    /**
     * The type of the email verification.
     */
    @Serializable(with = EmailVerificationTypeSerializer::class)
    val verificationType: EmailVerificationType,
)

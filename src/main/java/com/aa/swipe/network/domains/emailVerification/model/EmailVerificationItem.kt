/*
 * Holds an email's verification status and requirement as nullable enums that default to null when
 * absent, each decoded by its own integer-based serializer.
 */
package com.aa.swipe.network.domains.emailVerification.model

import kotlinx.serialization.Serializable

@Serializable
/**
 * Domain model for EmailVerificationItem.
 */
data class EmailVerificationItem(
    @Serializable(with = EmailVerificationStatusSerializer::class)
    val verificationStatus: EmailVerificationStatus? = null,
    @Serializable(with = EmailVerificationRequirementSerializer::class)
    val verificationRequirement: EmailVerificationRequirement? = null,
)

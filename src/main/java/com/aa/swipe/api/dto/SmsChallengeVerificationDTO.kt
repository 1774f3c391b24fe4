/*
 * Serializable verification payload with a challenge response, code and device details;
 * phoneNumber is its only nullable field.
 */
package com.aa.swipe.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class SmsChallengeVerificationDTO(
    val challengeResponse: String,
    val phoneNumber: String?,
    val countryCode: Int,
    val deviceId: String,
    val verificationCode: String
)

package com.aa.swipe.api.dto

import kotlinx.serialization.Serializable

/**
 * DTO for verifying SMS code.
 * @property countryCode Country phone code (e.g., 1 for US, 44 for UK)
 * @property phoneNumber Phone number without country code
 * @property deviceId Unique device identifier
 * @property verificationCode Verification code received via SMS
 */
@Serializable
data class SmsCodeVerificationDTO(
    val countryCode: Int,
    val phoneNumber: String?,
    val deviceId: String,
    val verificationCode: String
)

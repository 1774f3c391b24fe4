package com.aa.swipe.api.dto

import kotlinx.serialization.Serializable

/**
 * DTO for sending SMS verification code request.
 * @property countryCode Country phone code (e.g., 1 for US, 44 for UK)
 * @property phoneNumber Phone number without country code
 * @property deviceId Unique device identifier
 */
@Serializable
data class SmsCodeDTO(
    val countryCode: Int,
    val phoneNumber: String?,
    val deviceId: String
)

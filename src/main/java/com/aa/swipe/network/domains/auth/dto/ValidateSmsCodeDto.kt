/*
 * Kotlinx-serializable payload of three non-null strings: phone number, country code and code.
 */
package com.aa.swipe.network.domains.auth.dto

import kotlinx.serialization.Serializable

@Serializable
data class ValidateSmsCodeDto(
    val phoneNumber: String,
    val countryCode: String,
    val code: String
)

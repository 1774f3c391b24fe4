/*
 * Serializable payload of a country code, phone number and email, each nullable but without a
 * default, plus a required birth date written under the key birthDate.
 */
package com.aa.swipe.network.domains.onboarding.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValidateAgeDto(
    val countryCode: String?,
    val phoneNumber: String?,
    val email: String?,
    @SerialName("birthDate") val birthdate: String
)

/*
 * Holds the serializable body of a request that asks for an SMS code for a phone number and
 * country code.
 */
package com.aa.swipe.network.domains.auth.dto

import com.aa.swipe.network.domains.auth.model.SmsAuthVerificationType
import com.aa.swipe.network.domains.auth.model.SmsAuthVerificationTypeSerializer
import kotlinx.serialization.Serializable

/**
 * The device check token and recaptcha response are nullable, and the verification type is written
 * by its own serializer.
 */
@Serializable
data class RequestSmsCodeDto(
    val phoneNumber: String,
    val countryCode: String,
    val deviceCheckToken: String?,
    @Serializable(with = SmsAuthVerificationTypeSerializer::class)
    val verificationType: SmsAuthVerificationType,
    val recaptchaResponse: String?,
)

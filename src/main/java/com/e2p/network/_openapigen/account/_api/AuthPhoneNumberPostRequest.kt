package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.VerificationType
import kotlinx.serialization.Serializable

/**
 * Request a sign-in code by SMS for a phone number (written from AuthMappers, its caller).
 */
@Serializable
public data class AuthPhoneNumberPostRequest @JvmOverloads constructor(
    public val phoneNumber: String? = null,
    public val countryCode: String? = null,
    public val deviceCheckToken: String? = null,
    public val verificationType: VerificationType? = null,
    public val recaptchaResponse: String? = null,
)

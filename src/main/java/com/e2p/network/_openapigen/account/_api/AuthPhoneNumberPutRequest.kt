package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a request can carry any subset.
 */
@Serializable
public data class AuthPhoneNumberPutRequest @JvmOverloads constructor(
    /**
     * The user's phone number.
     */
    public val phoneNumber: String? = null,
    /**
     * the user's country code.
     */
    public val countryCode: String? = null,
    public val code: String? = null,
)

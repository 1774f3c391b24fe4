/*
 * Serializable body for AccountsPhoneNumberApi's PUT, holding a phone number and country code,
 * each nullable and defaulting to null.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public data class AccountsPhoneNumberPutRequest @JvmOverloads constructor(
    public val phoneNumber: String? = null,
    public val phoneCountryCode: String? = null
)

/*
 * Serializable body for a phone verification put, carrying an optional phone number, token and
 * country code, which are compared field by field for equality.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public class PhoneVerificationsPutRequest @JvmOverloads constructor(
	public val phoneNumber: String? = null,
	public val token: String? = null,
	public val countryCode: String? = null,
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PhoneVerificationsPutRequest) return false
		if (phoneNumber != other.phoneNumber) return false
		if (token != other.token) return false
		if (countryCode != other.countryCode) return false
		return true
	}

	override fun hashCode(): Int {
		var result = phoneNumber?.hashCode() ?: 0
		// Fields are folded in declaration order with multiplier 31 and null counting as 0; with
		// only token "a" set, this gives (0*31+97)*31+0 = 3007.
		result = result * 31 + (token?.hashCode() ?: 0)
		result = result * 31 + (countryCode?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String =
		"PhoneVerificationsPutRequest(phoneNumber=$phoneNumber, token=$token, countryCode=$countryCode)"
}

/*
 * Serializable body returned after posting a phone verification, holding only an optional code
 * length, which drives equality, hashing and text.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
public class PhoneVerificationsPostResponse @JvmOverloads constructor(
	public val verificationCodeLength: Int? = null,
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PhoneVerificationsPostResponse) return false
		if (verificationCodeLength != other.verificationCodeLength) return false
		return true
	}

	/**
	 * A null length hashes to 0, the same as a length of 0, but equals still tells the two apart.
	 */
	override fun hashCode(): Int = verificationCodeLength?.hashCode() ?: 0

	override fun toString(): String =
		"PhoneVerificationsPostResponse(verificationCodeLength=$verificationCodeLength)"
}

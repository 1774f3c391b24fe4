/*
 * Request body pairing an auto-login token with a member id, both optional and serialized by
 * kotlinx.serialization; value equality compares both fields.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
class AuthOkcTokenExchangePostRequest @JvmOverloads constructor(
    val autoLoginToken: kotlin.String? = null,
    val memberId: kotlin.String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthOkcTokenExchangePostRequest) return false
        if (autoLoginToken != other.autoLoginToken) return false
        if (memberId != other.memberId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = autoLoginToken?.hashCode() ?: 0
        // Folds memberId in after autoLoginToken with the usual 31 multiplier; with both null the
        // hash is 31*0+0 = 0.
        result = 31 * result + (memberId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints the token in plain text, so any logged instance exposes it.
        return "AuthOkcTokenExchangePostRequest(autoLoginToken=$autoLoginToken, memberId=$memberId)"
    }
}

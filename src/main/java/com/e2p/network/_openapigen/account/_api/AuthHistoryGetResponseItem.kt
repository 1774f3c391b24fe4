/*
 * Models one login-history entry whose only field, a nullable instant, is read and written through
 * InstantSerializer; equality, hashing and the text form all depend on that one value.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlinx.serialization.Serializable

@Serializable
class AuthHistoryGetResponseItem @JvmOverloads constructor(
    @Serializable(with = InstantSerializer::class)
    val loginDt: kotlin.time.Instant? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthHistoryGetResponseItem) return false
        if (loginDt != other.loginDt) return false
        return true
    }

    override fun hashCode(): Int {
        // Both a null timestamp and an absent one hash to 0, so two empty items are equal and
        // collide.
        return loginDt?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AuthHistoryGetResponseItem(loginDt=$loginDt)"
    }
}

/*
 * Maps the API's integer account status codes to enum entries. Decoding goes through
 * AuthAccountStatusSerializer, which looks up each code with fromValue.
 */
package com.aa.swipe.network.domains.auth.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = AuthAccountStatusSerializer::class)
enum class AuthAccountStatus(override val value: Int) : ApiEnum {
    Unknown(-1),
    Active(0),
    Disabled(1),
    Resigned(3),
    RegisteredSexOffender(4),
    IsInWatchList(6),
    RequireRecaptcha(7),
    RequireTwoFactorAuth(8),
    ;

    companion object {
        /**
         * Built once from every entry, keyed by its value. No entry has code 2 or 5, so
         * fromValue(2) returns Unknown.
         */
        val map: Map<Int, AuthAccountStatus> = entries.associateBy { it.value }

        // Values without a matching entry fall back to Unknown.
        fun fromValue(value: Int): AuthAccountStatus = map[value] ?: Unknown
    }
}

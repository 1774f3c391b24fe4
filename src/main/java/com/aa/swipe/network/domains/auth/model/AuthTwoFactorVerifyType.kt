/*
 * Models two-factor verification channels as integer-coded API enums, serialized by
 * AuthTwoFactorVerifyTypeSerializer through a map from code to entry.
 */
package com.aa.swipe.network.domains.auth.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = AuthTwoFactorVerifyTypeSerializer::class)
enum class AuthTwoFactorVerifyType(
    override val value: Int,
) : ApiEnum {
    UNKNOWN(-1),
    SMS(1),
    EMAIL(2),
    PASSWORD(3),
    ;

    companion object {
        /**
         * Built once from all entries; the codes are distinct, so associateBy overwrites no entry.
         */
        val map: Map<Int, AuthTwoFactorVerifyType> = entries.associateBy(AuthTwoFactorVerifyType::value)

        // Values not in the map fall back to UNKNOWN.
        fun fromValue(value: Int): AuthTwoFactorVerifyType = map[value] ?: UNKNOWN
    }
}

/*
 * Enumerates phone number statuses by integer code; unlike the Google enum it adds
 * RequireTwoFactorAuth.
 */
package com.aa.swipe.network.domains.auth.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = AuthPhoneNumberStatusSerializer::class)
enum class AuthPhoneNumberStatus(override val value: Int) : ApiEnum {
    Unknown(-1),
    Active(0),
    RequireTwoFactorAuth(1),
    Resigned(3);

    companion object {
        val map = entries.associateBy(AuthPhoneNumberStatus::value)
        /**
         * Codes not listed, such as 2, map to Unknown.
         */
        fun fromValue(value: Int) = map[value] ?: Unknown
    }
}

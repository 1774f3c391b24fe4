/*
 * Enumerates Google login statuses, each keyed by the integer code it carries when serialized.
 */
package com.aa.swipe.network.domains.auth.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = AuthGoogleLoginStatusSerializer::class)
enum class AuthGoogleLoginStatus(override val value: Int) : ApiEnum {
    Unknown(-1),
    Active(0),
    Resigned(3);

    companion object {
        val map = entries.associateBy(AuthGoogleLoginStatus::value)
        /**
         * Codes not listed, such as 2, yield Unknown instead of null.
         */
        fun fromValue(value: Int) = map[value] ?: Unknown
    }
}

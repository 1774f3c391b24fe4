/*
 * Gives each two-factor source type an integer code and looks constants up by that code, falling
 * back to UNKNOWN when the code has no match.
 */
package com.aa.swipe.network.domains.auth.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = AuthTwoFactorSourceTypeSerializer::class)
enum class AuthTwoFactorSourceType(override val value: Int): ApiEnum {
    UNKNOWN(-1),
    LOGIN(0),
    DEEPLINK(1),
    EMAIL_VERIFICATION_ONBOARDING(2);

    companion object {
        val map: Map<Int, AuthTwoFactorSourceType> = entries.associateBy { it.value }
        fun fromValue(value: Int): AuthTwoFactorSourceType {
            // Any code that is not listed, such as 5, gives UNKNOWN instead of throwing.
            return map[value] ?: UNKNOWN
        }
    }
}

/*
 * Defines integer-coded error values and a lookup that turns each integer back into its constant.
 */
package com.aa.swipe.network.domains.onboarding.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = CredentialErrorCodesSerializer::class)
enum class CredentialErrorCodes(override val value: Int) : ApiEnum {
    Unknown(0),
    InvalidLength(1),
    InvalidPattern(2),
    AlreadyExists(3),
    ;

    companion object {
        private val codesByValue = values().associateBy { it.value }

        /**
         * Unmatched integers, such as 7, yield Unknown instead of null.
         */
        fun fromValue(value: Int) = getMap()[value] ?: Unknown

        fun getMap() = codesByValue
    }
}

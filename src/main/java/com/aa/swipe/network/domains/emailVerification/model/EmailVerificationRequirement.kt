/*
 * Maps integer codes to email verification requirement levels, with UNKNOWN standing for codes
 * outside the known set.
 */
package com.aa.swipe.network.domains.emailVerification.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(EmailVerificationRequirementSerializer::class)
enum class EmailVerificationRequirement(override val value: Int) : ApiEnum {
    UNKNOWN(-1),
    NOT_REQUIRED(0),
    OPTIONAL(1),
    REQUIRED(2);

    companion object {
        /**
         * Built once from all entries, keyed by each entry's integer value.
         */
        private val map = entries.associateBy { it.value }

        fun fromValue(value: Int): EmailVerificationRequirement {
            // A code with no entry, such as 5, returns UNKNOWN instead of throwing.
            return getMap()[value] ?: UNKNOWN
        }

        fun getMap(): Map<Int, EmailVerificationRequirement> {
            return map
        }
    }
}

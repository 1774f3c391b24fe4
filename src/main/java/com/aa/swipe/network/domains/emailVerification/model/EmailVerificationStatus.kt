/*
 * Maps integer codes to email verification states, falling back to UNKNOWN for any code it does
 * not list.
 */
package com.aa.swipe.network.domains.emailVerification.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(EmailVerificationStatusSerializer::class)
enum class EmailVerificationStatus(override val value: Int) : ApiEnum {
    UNKNOWN(-1),
    PENDING(0),
    VERIFIED(1),
    BOUNCED(2);

    companion object {
        /**
         * Keyed by each entry's value, so 2 finds BOUNCED.
         */
        private val map = entries.associateBy { it.value }

        fun fromValue(value: Int): EmailVerificationStatus {
            // Unlisted codes, including -1 itself, all resolve to UNKNOWN.
            return getMap()[value] ?: UNKNOWN
        }

        fun getMap(): Map<Int, EmailVerificationStatus> {
            return map
        }
    }
}

/*
 * Enumerates verification delivery types keyed by integer API value, with a lookup that maps
 * unrecognized values to UNKNOWN.
 */
package com.aa.swipe.network.domains.auth.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = SmsAuthVerificationTypeSerializer::class)
enum class SmsAuthVerificationType(override val value: Int) : ApiEnum {
    UNKNOWN(-1),
    SMS(0),
    CALL(1);

    companion object {
        // Lookup of entries by their API value
        val map: Map<Int, SmsAuthVerificationType> = entries.associateBy { it.value }

        /**
         * Unmatched input such as 5 returns UNKNOWN, never null.
         */
        fun fromValue(value: Int) = map[value] ?: UNKNOWN
    }
}

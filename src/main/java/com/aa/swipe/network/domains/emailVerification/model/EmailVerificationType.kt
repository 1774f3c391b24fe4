/*
 * Verification kinds, each carried as an integer code; the companion maps codes back to entries,
 * and the serializer uses it.
 */
package com.aa.swipe.network.domains.emailVerification.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(EmailVerificationTypeSerializer::class)
enum class EmailVerificationType(override val value: Int) : ApiEnum {
    UNKNOWN(-1),
    MAGIC_LINK(0),
    ONE_TIME_CODE(1),
    ;

    companion object {
        /**
         * Built once from entries and keyed by each entry's code; the codes here are distinct, so
         * none overwrites another.
         */
        val map: Map<Int, EmailVerificationType> = entries.associateBy(EmailVerificationType::value)

        // Unmapped values fall back to UNKNOWN
        fun fromValue(value: Int): EmailVerificationType = map[value] ?: UNKNOWN
    }
}

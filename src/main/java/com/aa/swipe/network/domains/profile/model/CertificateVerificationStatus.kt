/*
 * Defines the certificate review states carried as the integers 1, 2 and 3. Decoding goes through
 * a custom serializer, which turns each integer back into a constant with fromValue.
 */
package com.aa.swipe.network.domains.profile.model

import app.network.json.ApiEnum
import kotlin.jvm.JvmStatic
import kotlinx.serialization.Serializable

@Serializable(with = CertificateVerificationStatusSerializer::class)
enum class CertificateVerificationStatus(override val value: Int) :
    ApiEnum {
    PENDING(1),
    APPROVED(2),
    REJECTED(3);


    companion object {
        /**
         * Lookup table from wire integer to constant, built from entries. A null or unlisted key
         * such as 4 finds nothing here.
         */
        val map = entries.associateBy(CertificateVerificationStatus::value)

        @JvmStatic
        fun fromValue(integer: Int?): CertificateVerificationStatus =
            map[integer] ?: REJECTED // Unknown or missing values fall back to REJECTED
    }
}

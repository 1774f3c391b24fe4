/*
 * Maps the integer selfie verification status to enum constants, with a custom serializer that
 * builds constants through fromValue. Constants can also be derived from a certificate
 * verification status.
 */
package com.aa.swipe.network.domains.profile.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Suppress("MagicNumber")
@Serializable(with = SelfieVerificationStatusSerializer::class)
enum class SelfieVerificationStatus(override val value: Int) : ApiEnum {
    UNVERIFIED(0),
    VERIFIED(1),
    PENDING(2),
    FAILED(3),
    ;

    companion object {
        /**
         * The when covers null and every certificate constant with no else branch, so adding a
         * certificate constant fails compilation here. A missing certificate counts as unverified.
         */
        fun fromCertificateStatus(certificateStatus: CertificateVerificationStatus?): SelfieVerificationStatus =
            when (certificateStatus) {
                null -> UNVERIFIED
                CertificateVerificationStatus.PENDING -> PENDING
                CertificateVerificationStatus.APPROVED -> VERIFIED
                CertificateVerificationStatus.REJECTED -> FAILED
            }

        /**
         * Lookup from integer value to constant, e.g. 2 gives PENDING.
         */
        val map: Map<Int, SelfieVerificationStatus> = SelfieVerificationStatus.entries.associateBy { it.value }

        // Unknown or null values fall back to UNVERIFIED.
        @JvmStatic
        fun fromValue(value: Int?): SelfieVerificationStatus =
            SelfieVerificationStatus.map[value] ?: SelfieVerificationStatus.UNVERIFIED
    }
}

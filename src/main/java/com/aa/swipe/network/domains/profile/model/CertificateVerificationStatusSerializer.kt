/*
 * Ties CertificateVerificationStatus to the shared ApiEnumerationSerializer, passing fromValue as
 * the conversion for the integers it reads.
 */
package com.aa.swipe.network.domains.profile.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object CertificateVerificationStatusSerializer :
    ApiEnumerationSerializer<CertificateVerificationStatus>(
        serialName = "CertificateVerificationStatus",
        fromValue = { CertificateVerificationStatus.Companion.fromValue(it) }
    )

/*
 * Serializable record of one certificate and its review state. Every field defaults to null, so
 * absent JSON keys decode without error. Two fields use JSON names that differ from their property
 * names.
 */
package com.aa.swipe.network.domains.profile.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Certification(
    val certificateId: String? = null,
    @SerialName("certificateType")
    val certificationType: Int? = null,
    val userId: String? = null,
    val isVisible: Boolean? = null,
    val approvalStatus: CertificateVerificationStatus? = null,
    val uploadDate: String? = null,
    val rejectDate: String? = null,
    @SerialName("approveDate")
    val approvalDate: String? = null,
)

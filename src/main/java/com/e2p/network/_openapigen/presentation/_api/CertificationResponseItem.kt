/*
 * Holds one certification record as serializable data: its identifiers, its visibility, an
 * optional type and approval status, and optional upload, reject and approve times that are
 * converted through InstantSerializer.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.presentation._enum.CertificationApprovalStatus
import com.e2p.network._openapigen.presentation._enum.UserCertificationsCertificationType
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * Decoding fails if certificateId, userId or isVisible is absent, since they have no defaults;
 * every other field may be missing and then stays null.
 */
@Serializable
data class CertificationResponseItem @JvmOverloads constructor(
    val certificateId: String,
    val certificateType: UserCertificationsCertificationType? = null,
    val userId: String,
    val isVisible: Boolean,
    val approvalStatus: CertificationApprovalStatus? = null,
    @Serializable(InstantSerializer::class)
    val uploadDate: Instant? = null,
    @Serializable(InstantSerializer::class)
    val rejectDate: Instant? = null,
    @Serializable(InstantSerializer::class)
    val approveDate: Instant? = null
)

/*
 * Holds one item of a user-certifications GET response as a kotlinx.serialization data class, with
 * three optional timestamps read and written through InstantSerializer.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.presentation._enum.CertificationApprovalStatus
import com.e2p.network._openapigen.presentation._enum.UserCertificationsCertificationType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * certificateId, userId and isVisible have no defaults, so decoding fails when any of them is
 * absent; the other five fields default to null when their keys are missing.
 */
@Serializable
public data class UserCertificationsGetResponseItem @JvmOverloads constructor(
    public val certificateId: String,
    public val certificateType: UserCertificationsCertificationType? = null,
    public val userId: String,
    public val isVisible: Boolean,
    public val approvalStatus: CertificationApprovalStatus? = null,
    @Serializable(InstantSerializer::class)
    public val uploadDate: Instant? = null,
    @Serializable(InstantSerializer::class)
    public val rejectDate: Instant? = null,
    @Serializable(InstantSerializer::class)
    public val approveDate: Instant? = null,
)

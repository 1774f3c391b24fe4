package com.e2p.network._openapigen.profile._api


import com.e2p.network._openapigen.presentation._enum.UserCertificationsCertificationType
import kotlin.jvm.JvmOverloads
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
public data class UserCertificationsGetResponseItem @JvmOverloads constructor(
    /** The ID of the certificate. */
    public val certificateId: String,
    public val certificateType: com.e2p.network._openapigen.presentation._enum.UserCertificationsCertificationType? = null,
    /** The ID of the user. */
    public val userId: String,
    /** Whether the certification is visible. */
    public val isVisible: Boolean,
    public val approvalStatus: com.e2p.network._openapigen.profile._enum.CertificationApprovalStatus? = null,
    /** The date the certificate was uploaded. */
    @Serializable(with = com.e2p.network._openapigen.generics.InstantSerializer::class)
    public val uploadDate: Instant? = null,
    /** The date the certificate was rejected. */
    @Serializable(with = com.e2p.network._openapigen.generics.InstantSerializer::class)
    public val rejectDate: Instant? = null,
    /** The date the certificate was approved. */
    @Serializable(with = com.e2p.network._openapigen.generics.InstantSerializer::class)
    public val approveDate: Instant? = null,
)

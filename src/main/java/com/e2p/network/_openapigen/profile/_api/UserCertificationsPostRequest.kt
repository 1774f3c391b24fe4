package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

/**
 * Body of POST /api/usercertifications.
 */
@Serializable
data class UserCertificationsPostRequest @JvmOverloads constructor(
    val certificateType: com.e2p.network._openapigen.presentation._enum.UserCertificationsCertificationType? = null,
    val isVisible: Boolean? = null,
)

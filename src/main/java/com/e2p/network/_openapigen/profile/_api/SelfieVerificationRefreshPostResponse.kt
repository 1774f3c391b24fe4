/*
 * Serializable response holding one optional approval status, which falls back to null when the
 * decoded JSON omits it.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.profile._enum.CertificationApprovalStatus

import kotlinx.serialization.Serializable

@Serializable
data class SelfieVerificationRefreshPostResponse @JvmOverloads constructor (
    val status: CertificationApprovalStatus? = null
)

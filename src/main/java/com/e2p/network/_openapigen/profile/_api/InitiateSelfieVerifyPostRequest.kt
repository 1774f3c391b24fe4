/*
 * Serializable holder for optional facescan and auditTrailImage strings, each defaulting to null.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class InitiateSelfieVerifyPostRequest @JvmOverloads constructor(
    val facescan: String? = null,
    val auditTrailImage: String? = null
)

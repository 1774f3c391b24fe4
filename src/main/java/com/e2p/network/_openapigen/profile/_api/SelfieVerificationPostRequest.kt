/*
 * Holds the two optional strings of a selfie verification upload, and @JvmOverloads lets Java
 * callers leave them out.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class SelfieVerificationPostRequest @JvmOverloads constructor (

    val facescan: String? = null,

    val auditTrailImage: String? = null,

)

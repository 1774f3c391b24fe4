/*
 * Serializable response body with one success flag; it has no default, so the field must be
 * present when decoding.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class RequireSelfieVerificationPostResponse @JvmOverloads constructor(
    val success: Boolean
)

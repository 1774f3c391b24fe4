/*
 * Serializable request body with one isRequired flag; it has no default, so decoding fails if the
 * field is missing.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class RequireSelfieVerificationPostRequest @JvmOverloads constructor(
    val isRequired: Boolean
)

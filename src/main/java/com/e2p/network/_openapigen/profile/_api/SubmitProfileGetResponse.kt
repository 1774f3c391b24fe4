/*
 * Serializable reply flag; hasSubmittedProfile has no default, so decoding fails when it is
 * missing.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class SubmitProfileGetResponse @JvmOverloads constructor(
    val hasSubmittedProfile: Boolean,
)

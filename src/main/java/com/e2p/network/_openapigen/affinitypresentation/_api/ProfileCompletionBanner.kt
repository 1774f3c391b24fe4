/*
 * Serializable banner with one required eligible flag, which has no default.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class ProfileCompletionBanner @JvmOverloads constructor(
    val eligible: Boolean
)

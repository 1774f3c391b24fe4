/*
 * Serializable pair of an optional banner and an optional step list, each null when absent.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class ProfileCompletion @JvmOverloads constructor(
    val banner: ProfileCompletionBanner? = null,
    val steps: List<ProfileCompletionElement>? = null
)

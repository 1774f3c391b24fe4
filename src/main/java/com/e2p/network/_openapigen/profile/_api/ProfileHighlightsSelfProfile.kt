/*
 * Serializable payload carrying one float, the height of the highlights area.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class ProfileHighlightsSelfProfile @JvmOverloads constructor(
    /** Highlights area height */
    val height: Float,
)

package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable

/**
 * Images shown with a feature or banner. All fields default to null.
 */
@Serializable
data class DisplayContent @JvmOverloads constructor(
    val imageUrl: String? = null,
    val imageUrlSmall: String? = null,
)

/*
 * Serializable request body with a required eventUserId and an optional pixels list; @JvmOverloads
 * lets Java callers leave pixels out.
 */
package com.e2p.network._openapigen.marketing._api

import kotlinx.serialization.Serializable

@Serializable
data class PixelsServerCallbackPostRequest @JvmOverloads constructor(
    val eventUserId: Int,

    val pixels: List<Int>? = null,
)

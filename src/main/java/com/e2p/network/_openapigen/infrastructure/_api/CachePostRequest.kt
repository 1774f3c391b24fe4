/*
 * Holds a keyed string item with an optional expiry instant, written through InstantSerializer, as
 * a cache post request body.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null.
 */
@Serializable
data class CachePostRequest @JvmOverloads constructor (

    val key: String? = null,

    val item: String? = null,

    @Serializable(with = InstantSerializer::class)
    val expires: Instant? = null

)

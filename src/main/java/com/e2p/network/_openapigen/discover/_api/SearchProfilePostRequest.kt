/*
 * Holds the body for posting a search profile: an optional profile-updated Instant that
 * InstantSerializer encodes.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.InstantSerializer

import kotlin.time.Instant

import kotlinx.serialization.Serializable

@Serializable
data class SearchProfilePostRequest @JvmOverloads constructor(
    @Serializable(with = InstantSerializer::class)
    val profileUpdatedDt: Instant? = null,
)

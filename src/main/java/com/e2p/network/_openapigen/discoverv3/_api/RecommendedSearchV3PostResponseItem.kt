/*
 * Carries one recommended-search entry as a kotlinx-serializable value, with its expiration
 * instant converted through InstantSerializer.
 */
package com.e2p.network._openapigen.discoverv3._api

import com.e2p.network._openapigen.discoverv3._enum.RecommendedSearchType
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Decoding fails when any field without a default is absent; trackingId, searchType and
 * expirationDate fall back to null.
 */
@Serializable
data class RecommendedSearchV3PostResponseItem @JvmOverloads constructor(
    val callId: String,
    val userId: String,
    val trackingId: String? = null,
    val rank: Int,
    val reverseRank: Int,
    val isTopSpot: Boolean,
    val distance: Int,
    val searchType: RecommendedSearchType? = null,
    val searchTypeTitle: String,
    @Serializable(with = InstantSerializer::class) val expirationDate: Instant? = null)

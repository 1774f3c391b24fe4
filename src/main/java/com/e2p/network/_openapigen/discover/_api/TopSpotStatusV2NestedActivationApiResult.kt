/*
 * Holds one top spot activation's status as decoded from the API: whether it was free, its
 * optional dates, whether it is running or has run, optional received counts, and its purchase
 * type, with each date read through InstantSerializer.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.discover._enum.TopSpotPurchaseType
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable
data class TopSpotStatusV2NestedActivationApiResult @JvmOverloads constructor(
    val isFree: Boolean, // free activation
    @Serializable(with = InstantSerializer::class)
    val expirationDate: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val startDate: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val endDate: Instant? = null,

    val isRunning: Boolean,
    val hasRun: Boolean,

    val likeReceivedCount: Int? = null,
    val messageReceivedCount: Int? = null,
    val interactionReceivedIncreaseFactor: Int? = null,

    val topSpotType: TopSpotPurchaseType? = null,
)

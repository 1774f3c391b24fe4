package com.e2p.network._openapigen.infrastructure._api

// ktlint-disable filename

@kotlinx.serialization.Serializable
public data class TrackApplicationVisitV2PostRequest @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class) @JvmOverloads public constructor(
    val advertiserId: kotlin.String? = null,
    val vendorId: kotlin.String? = null,
    val eventType: kotlin.String? = null,
    @kotlinx.serialization.Contextual
    @kotlinx.serialization.Serializable(with = com.e2p.network._openapigen.generics.InstantSerializer::class)
    val startDt: kotlin.time.Instant? = null,
    @kotlinx.serialization.Contextual
    @kotlinx.serialization.Serializable(with = com.e2p.network._openapigen.generics.InstantSerializer::class)
    val endDt: kotlin.time.Instant? = null,
    val authToken: kotlin.String? = null,
)

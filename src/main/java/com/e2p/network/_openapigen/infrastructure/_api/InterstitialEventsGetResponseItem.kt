package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.infrastructure._enum.InterstitialEventsEventType
import kotlinx.serialization.Serializable
import kotlin.time.Instant

//using  kotlin.time.Instant
@Serializable
data class InterstitialEventsGetResponseItem @JvmOverloads constructor(
    val interstitialName: String? = null,
    val sessionId: String? = null,
    val platformId: Int,
    @kotlinx.serialization.Serializable(with = InstantSerializer::class)
    val eventDate: Instant? = null,
    @kotlinx.serialization.Serializable(with = InterstitialEventsEventType.Serializer::class)
    val eventType: InterstitialEventsEventType? = null

)

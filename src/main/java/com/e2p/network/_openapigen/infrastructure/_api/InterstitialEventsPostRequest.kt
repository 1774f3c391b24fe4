/*
 * Holds one interstitial event to post, giving its name, date and type, with the date serialized
 * through InstantSerializer.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.infrastructure._enum.InterstitialEventsEventType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
public data class InterstitialEventsPostRequest @JvmOverloads constructor(
        val interstitialName: String? = null,

        @Serializable(with = InstantSerializer::class)
        val eventDate: Instant? = null,

        val eventType: InterstitialEventsEventType? = null,
)

package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * viewCount, dismissCount and wasCompleted have no defaults, so decoding fails when the payload
 * omits any of them; the name and both timestamps may be absent and then stay null.
 */
@Serializable
public data class InterstitialEventsGetResponseSummary @JvmOverloads constructor(
    /* 
 * Name of the interstitial that was presented.
 */
    val interstitialName: String? = null,
    /* 
 * Number of times the interstitial was viewed.
 */
    val viewCount: Int,
    /* 
 * Date of the first view of the interstitial.
 */
    @Serializable(with = InstantSerializer::class)
    val firstViewDt: Instant? = null,
    /* 
 * Date of the last view of the interstitial.
 */
    @Serializable(with = InstantSerializer::class)
    val lastViewDt: Instant? = null,
    /* 
 * Number of times the interstitial was dismissed.
 */
    val dismissCount: Int,
    /* 
 * Whether the interstitial was completed.
 */
    val wasCompleted: Boolean,
)

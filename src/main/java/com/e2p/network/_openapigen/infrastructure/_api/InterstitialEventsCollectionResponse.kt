package com.e2p.network._openapigen.infrastructure._api

import kotlinx.serialization.Serializable

/**
 * A page of interstitial events, in the generator's collection form.
 * @property maxResults Maximum number of matching items.
 * @property totalItems Number of items.
 * @property items The events.
 */
@Serializable
data class InterstitialEventsCollectionResponse @JvmOverloads constructor(
    val maxResults: Int? = null,
    val totalItems: Int,
    val items: List<InterstitialEventsGetResponseItem>? = null,
)

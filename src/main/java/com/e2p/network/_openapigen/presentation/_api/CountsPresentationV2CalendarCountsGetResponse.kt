/*
 * Serializable calendar counts response holding one required integer, newCount, which has no
 * default.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

@Serializable
data class CountsPresentationV2CalendarCountsGetResponse @JvmOverloads constructor(
    val newCount: Int
)

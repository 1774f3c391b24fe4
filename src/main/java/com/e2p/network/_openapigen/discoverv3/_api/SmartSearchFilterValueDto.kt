/*
 * Holds one search filter's value for kotlinx serialization, with every field nullable and null by
 * default.
 */
package com.e2p.network._openapigen.discoverv3._api

import com.e2p.network._openapigen.discoverv3._enum.FilterType
import kotlinx.serialization.Serializable

@Serializable
data class SmartSearchFilterValueDto @JvmOverloads constructor(
    val type: FilterType? = null,
    val unit: Int? = null,
    val value: Double? = null,
    val min: Double? = null,
    val max: Double? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val selected: List<String>? = null,
    val enabled: Boolean? = null,
    val available: Boolean? = null,
)

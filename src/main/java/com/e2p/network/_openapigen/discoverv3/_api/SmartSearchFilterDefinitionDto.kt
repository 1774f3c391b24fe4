/*
 * Holds one filter definition as serializable data: an id, label, tags, a required flag and
 * optional type, unit, min and max bounds, and option list.
 */
package com.e2p.network._openapigen.discoverv3._api

import com.e2p.network._openapigen.discoverv3._enum.FilterTag
import com.e2p.network._openapigen.discoverv3._enum.FilterType
import kotlinx.serialization.Serializable

/**
 * Under kotlinx.serialization, decoding fails if id, label, tags or required is missing, while
 * omitted optional fields decode as null.
 */
@Serializable
data class SmartSearchFilterDefinitionDto @JvmOverloads constructor(
    val type: FilterType? = null,
    val id: String,
    val label: String,
    val tags: List<FilterTag?>,
    val unit: Int? = null,
    val min: Double? = null,
    val max: Double? = null,
    val options: List<SmartSearchFilterDefinitionOptionsDto>? = null,
    val required: Boolean
)

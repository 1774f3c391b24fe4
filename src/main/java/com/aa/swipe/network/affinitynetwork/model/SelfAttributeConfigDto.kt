/*
 * Serializable attribute config with id, name, allowed bounds, copy text and options; every field
 * defaults to null, so missing JSON keys still decode.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

@Serializable
data class SelfAttributeConfigDto(
    val id: Int? = null,
    val name: String? = null,
    val minAllowed: Int? = null,
    val maxAllowed: Int? = null,
    val copy: SelfAttributeConfigCopyDto? = null,
    val options: List<SelfAttributeConfigOptionDto>? = null,
)

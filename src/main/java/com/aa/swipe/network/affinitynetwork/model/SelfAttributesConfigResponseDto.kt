/*
 * Response wrapping the attribute config list; a missing list decodes as null, not as an empty
 * list.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

@Serializable
data class SelfAttributesConfigResponseDto(
    val profileAttributes: List<SelfAttributeConfigDto>? = null,
)

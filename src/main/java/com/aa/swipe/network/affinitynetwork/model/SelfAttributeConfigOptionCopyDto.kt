/*
 * Serializable holder for an option's optional short name; a missing field decodes as null.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

@Serializable
data class SelfAttributeConfigOptionCopyDto(
    val shortName: String? = null,
)

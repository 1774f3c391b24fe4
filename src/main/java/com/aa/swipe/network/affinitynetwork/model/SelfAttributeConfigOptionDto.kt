/*
 * Serializable option carrying an id, a name and a nested SelfAttributeConfigOptionCopyDto; each
 * absent field decodes as null.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

@Serializable
data class SelfAttributeConfigOptionDto(
    val id: Int? = null,
    val name: String? = null,
    val copy: SelfAttributeConfigOptionCopyDto? = null,
)

package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

/**
 * One attribute of GET attribute config.
 */
@Serializable
data class AttributeConfigGetResponseItem @JvmOverloads constructor(
    val attributeText: String? = null,
    val accessibility: AttributeConfigGetResponseItemAccessibility? = null,
)

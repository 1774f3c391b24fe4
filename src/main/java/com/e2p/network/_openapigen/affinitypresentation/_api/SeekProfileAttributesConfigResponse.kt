/*
 * Holds optional lists of attribute categories and profile attribute configs; either list is null
 * when absent from the serialized input.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class SeekProfileAttributesConfigResponse @JvmOverloads constructor(

    val categories: List<ProfileAttributeConfigCategory>? = null,

    val profileAttributes: List<SeekProfileAttributeConfig>? = null
)

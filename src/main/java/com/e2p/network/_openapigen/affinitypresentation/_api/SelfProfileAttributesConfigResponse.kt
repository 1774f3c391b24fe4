/*
 * Carries a JSON response with two optional lists: attribute categories and self-profile attribute
 * configs.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing list decodes as null, not an empty list, so callers must check both; JvmOverloads
 * gives Java callers constructors that omit trailing arguments.
 */
@Serializable

data class SelfProfileAttributesConfigResponse @JvmOverloads constructor (

    @SerialName(value = "categories") val categories: kotlin.collections.List<com.e2p.network._openapigen.affinitypresentation._api.ProfileAttributeConfigCategory>? = null,

    @SerialName(value = "profileAttributes") val profileAttributes: kotlin.collections.List<com.e2p.network._openapigen.affinitypresentation._api.SelfProfileAttributeConfig>? = null,

)

/*
 * Models one option exchanged as JSON through kotlinx.serialization, with each property bound to
 * the key named in its SerialName.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if id is absent, while name, url and the copy map fall back to null.
 */
@Serializable

data class SelfProfileAttributeConfigOption @JvmOverloads constructor (

    @SerialName(value = "id") val id: kotlin.Int,

    @SerialName(value = "name") val name: kotlin.String? = null,

    @SerialName(value = "url") val url: kotlin.String? = null,

    @SerialName(value = "copy") val copy: kotlin.collections.Map<kotlin.String, kotlin.String>? = null,

)

/*
 * Describes an attribute option with an integer id plus optional name and url.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ProfileAttributeConfigOption @JvmOverloads constructor(
    @SerialName(value = "id") @Required val id: Int,
    @SerialName(value = "name") val name: String? = null,
    @SerialName(value = "url") val url: String? = null,
)

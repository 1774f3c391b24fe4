/*
 * Same optional, null-defaulting location codes as LocationItem, but with no display name.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class LocationItem2 @JvmOverloads constructor(
    val cityCode: Int? = null,
    val stateCode: Int? = null,
    val countryCode: Int? = null,
    val postalCode: String? = null
)

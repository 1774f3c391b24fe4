/*
 * Holds a serializable location in which every field defaults to null, so any of them may be left
 * out when decoding.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class LocationItem @JvmOverloads constructor(
    val displayName: String? = null,
    val cityCode: Int? = null,
    val stateCode: Int? = null,
    val countryCode: Int? = null,
    val postalCode: String? = null
)

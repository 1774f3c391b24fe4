/*
 * Coordinates to post for the location; unlike the GET response, both must be present.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class SelfLocationPostRequest @JvmOverloads constructor(
    val latitude: Double,
    val longitude: Double,
)

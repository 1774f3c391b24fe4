/*
 * Serializable pair of latitude and longitude values held as doubles.
 */
package com.aa.swipe.spotlight.main.model

import kotlinx.serialization.Serializable

@Serializable
data class SpotlightUsersRequest(
    val latitude: Double,
    val longitude: Double,
)

/*
 * Serializable latitude and longitude pair; both fields are required, non-null doubles.
 */
package com.aa.swipe.piertopier.network.dtos

import kotlinx.serialization.Serializable

@Serializable
data class LocationDto(
        val latitude : Double,
        val longitude : Double
)

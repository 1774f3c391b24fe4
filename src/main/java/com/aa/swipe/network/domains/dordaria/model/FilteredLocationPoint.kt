/*
 * Integer latitude and longitude pair for serialization, with each value 0 when missing.
 */
package com.aa.swipe.network.domains.dordaria.model

import kotlinx.serialization.Serializable

@Serializable
data class FilteredLocationPoint (
    val latitude: Int = 0,
    val longitude: Int = 0
)

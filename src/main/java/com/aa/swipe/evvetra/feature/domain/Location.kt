/*
 * Holds a latitude and longitude pair as value-equal coordinates.
 */
package com.aa.swipe.evvetra.feature.domain

data class Location(
    val latitude: Double,
    val longitude: Double,
)

/*
 * Registration coordinates; both latitude and longitude are required when decoding.
 */
package com.aa.swipe.network.domains.profile.dto

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationLocationDto(
    val latitude: Double,
    val longitude: Double,
) {
    companion object
}

/*
 * Serializable pair of coordinates plus a result count; every field is required, as none has a
 * default.
 */
package com.aa.swipe.network.domains.profile.dto

import kotlinx.serialization.Serializable

@Serializable
data class SwiperProfilesDTO(
    val latitude: Double,
    val longitude: Double,
    val numberOfResults: Int,
) {
    companion object
}

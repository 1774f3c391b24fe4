/*
 * Holds profile search criteria decoded by kotlinx.serialization: age and height bounds, gender,
 * geo settings, location, radius, a photos-only flag and attributes.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.profile._enum.GeoType
import com.e2p.network._openapigen.profile._enum.SeekGender
import kotlinx.serialization.Serializable

/**
 * Ages, heights, withinRadius and photosOnly have no defaults, so decoding needs them present; the
 * nullable fields may be missing and become null.
 */
@Serializable
data class ObsoleteUserProfileGetResponseProfileSeek @JvmOverloads constructor(
    val lAge: Int,
    val uAge: Int,
    val lHeight: Float,
    val uHeight: Float,
    val gender: SeekGender? = null,
    val geoType: GeoType? = null,
    val location: ObsoleteUserProfileGetResponseLocationResponse? = null,
    val withinRadius: Int,
    val photosOnly: Boolean,
    val attributes: List<ObsoleteUserProfileGetResponseSeekAttribute>? = null
)

/*
 * A serializable model of seek criteria: age and height bounds, a radius, a photo flag, and
 * optional gender, geo type, location and attributes.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.profile._enum.GeoType
import com.e2p.network._openapigen.presentation._enum.SeekGender
import kotlinx.serialization.Serializable

/**
 * Only the null-defaulted properties may be absent from input; if a property without a default,
 * such as withinRadius, is missing, kotlinx.serialization decoding fails.
 */
@Serializable
data class ObsoleteUserProfileGetResponseProfileSeek @JvmOverloads constructor(
    val lAge: kotlin.Int,
    val uAge: kotlin.Int,
    val lHeight: kotlin.Float,
    val uHeight: kotlin.Float,
    val gender: SeekGender? = null,
    val geoType: GeoType? = null,
    val location: ObsoleteUserProfileGetResponseLocationResponse? = null,
    val withinRadius: kotlin.Int,
    val photosOnly: kotlin.Boolean,
    val attributes: kotlin.collections.List<ObsoleteUserProfileGetResponseSeekAttribute>? = null
)

/*
 * The user's full seek profile, holding the age, height, place and radius bounds they search
 * within, along with optional weights and units. Heights appear as plain values and again in
 * centimetres (upperHeightCm, lowerHeightCm).
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.discoverv3._enum.DistanceUnit
import com.e2p.network._openapigen.eepresentation._enum.HeightUnit
import com.e2p.network._openapigen.profile._enum.GeoType
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless userId, uAge, lAge, uHeight, lHeight, upperHeightCm and lowerHeightCm are
 * all present. The enum-typed fields and every other field fall back to null.
 */
@Serializable
data class UsersFullProfileFullSeekProfileGetResponse @JvmOverloads constructor(
    val userId: String,
    val id: String? = null,
    val uAge: Int,
    val lAge: Int,
    val ageWeight: Int? = null,
    val uHeight: Float,
    val lHeight: Float,
    val upperHeightCm: Float,
    val lowerHeightCm: Float,
    val searchOn: Boolean? = null,
    val photosOnly: Boolean? = null,
    val certifiedOnly: Boolean? = null,
    val keyword: String? = null,
    val cityCode: Int? = null,
    val stateCode: Int? = null,
    val countryCode: Int? = null,
    val postalCode: String? = null,
    val withinRadius: Int? = null,
    val distanceWeight: Int? = null,
    val heightWeight: Int? = null,
    val geoTypeId: GeoType? = null,
    val distanceUnit: DistanceUnit? = null,
    val heightUnit: HeightUnit? = null,
)

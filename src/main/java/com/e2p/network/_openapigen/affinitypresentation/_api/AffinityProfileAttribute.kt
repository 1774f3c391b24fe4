/*
 * Holds one serializable profile attribute in which only id and displayOrder are required, while
 * every other field defaults to null.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.MeasurementSystem
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeCategory
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization treats defaulted properties as optional, so absent keys decode as null,
 * while a missing id or displayOrder fails decoding.
 */
@Serializable
data class AffinityProfileAttribute @JvmOverloads constructor(
    val id: Int,
    val text: String? = null,
    val category: ProfileAttributeCategory? = null,
    val displayOrder: Int,
    val icons: List<String>? = null,
    val responses: List<AffinityProfileAttributeResponse>? = null,
    val isPublicVisible: Boolean? = null,
    val measurementSystem: MeasurementSystem? = null,
    val contextTrackingId: String? = null,
)

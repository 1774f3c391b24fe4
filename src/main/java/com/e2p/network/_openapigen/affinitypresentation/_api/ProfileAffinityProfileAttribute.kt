package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.MeasurementSystem
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeCategory
import kotlinx.serialization.Serializable

/**
 * Represents an attribute of a profile.
 */
@Serializable
data class ProfileAffinityProfileAttribute @JvmOverloads constructor(
    /**
     * The id of the profile attribute.
     */
    val id: Int,
    /**
     * Text representation of the attribute.
     */
    val text: String? = null,
    val category: ProfileAttributeCategory? = null,
    /**
     * Display Order
     */
    val displayOrder: Int,
    /**
     * Icons to associate with the attribute.
     */
    val icons: List<String>? = null,
    val responses: List<ProfileAffinityProfileAttributeResponse>? = null,
    /**
     * Whether this attribute should be considered public.
     */
    val isPublicVisible: Boolean? = null,
    val measurementSystem: MeasurementSystem? = null,
    /**
     * Context identifier of the attribute.
     */
    val contextTrackingId: String? = null
)

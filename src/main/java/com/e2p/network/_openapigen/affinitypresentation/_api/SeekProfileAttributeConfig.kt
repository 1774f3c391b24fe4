/*
 * Holds one profile attribute's configuration as an immutable, serializable record: decoding
 * requires id and the four Boolean flags, while every other field may be absent and then defaults
 * to null.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.MeasurementSystem
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeCategory
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeInputType
import kotlinx.serialization.Serializable

/**
 * The three enum fields are encoded and decoded through the Serializer classes named in their
 * annotations; options nests a list of ProfileAttributeConfigOption records, and copy maps string
 * keys to string values.
 */
@Serializable
data class SeekProfileAttributeConfig @JvmOverloads constructor(

    val id: kotlin.Int, 

    val name: kotlin.String? = null, 

    @Serializable(with = ProfileAttributeCategory.Serializer::class)
    val category: ProfileAttributeCategory? = null, 

    @Serializable(with = ProfileAttributeInputType.Serializer::class)
    val inputType: ProfileAttributeInputType? = null, 

    @Serializable(with = MeasurementSystem.Serializer::class)
    val measurementSystem: MeasurementSystem? = null, 

    val hasImageUrls: kotlin.Boolean, 

    val copy: kotlin.collections.Map<kotlin.String, kotlin.String>? = null, 

    val options: kotlin.collections.List<ProfileAttributeConfigOption>? = null, 

    val canBeDealBreaker: kotlin.Boolean, 

    val isPaidAttribute: kotlin.Boolean, 

    val hasAccess: kotlin.Boolean

)

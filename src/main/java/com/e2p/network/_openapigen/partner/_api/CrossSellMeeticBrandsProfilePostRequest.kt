/*
 * Holds the request body for a cross-sell profile post, serialized with kotlinx.serialization.
 * Every field is nullable and defaults to null, so callers set only the fields they have, and
 * JvmOverloads gives Java callers matching constructors.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * This generates the class serializer, and birthDate alone swaps in InstantSerializer for its
 * field.
 */
@Serializable
data class CrossSellMeeticBrandsProfilePostRequest @JvmOverloads constructor (

    val firstName: String? = null,

    val email: String? = null,

    val password: String? = null,

    @Serializable(with = InstantSerializer::class)
    val birthDate: Instant? = null,

    val phoneNumber: String? = null,

    val location: Coordinates? = null,

    val photos: List<Photo>? = null,

    val selfProfile: MeeticBrandsSelfProfile? = null,

    val selfAttributes: List<SelfAttributes>? = null,

    val selfEssays: List<SelfEssays>? = null,

    val seekProfile: MeeticBrandsSeekProfile? = null,

    val metadata: Metadata? = null

)

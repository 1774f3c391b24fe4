/*
 * Defines a kotlinx-serializable request body where every field is optional and defaults to null,
 * and the birth date is encoded through a custom Instant serializer.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class CrossSellChispaProfilePostRequest @JvmOverloads constructor(
    val firstName: String? = null,
    val email: String? = null,
    @Serializable(with = InstantSerializer::class) val birthDate: Instant? = null,
    val phoneNumber: String? = null,
    val coordinates: Coordinates? = null,
    val photos: List<Photo>? = null,
    val selfProfile: ChispaSelfProfile? = null,
    val selfAttributes: List<SelfAttributes>? = null,
    val selfEssays: List<SelfEssays>? = null,
    val seekProfile: ChispaSeekProfile? = null,
    val metadata: Metadata? = null
)

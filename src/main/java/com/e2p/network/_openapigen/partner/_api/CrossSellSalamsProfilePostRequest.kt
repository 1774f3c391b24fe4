/*
 * A kotlinx.serialization data class holding profile fields, where every property is nullable and
 * defaults to null.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class CrossSellSalamsProfilePostRequest @JvmOverloads constructor (
    val firstName: kotlin.String? = null,
    val email: kotlin.String? = null,
    @Serializable(with = InstantSerializer::class)
    val birthDate: Instant? = null,
    val phoneNumber: kotlin.String? = null,
    val coordinates: Coordinates? = null,
    val photos: kotlin.collections.List<Photo>? = null,
    val selfProfile: SalamsSelfProfile? = null,
    val selfAttributes: kotlin.collections.List<SelfAttributes>? = null,
    val selfEssays: kotlin.collections.List<SelfEssays>? = null,
    val seekProfile: SalamsSeekProfile? = null,
    val metadata: Metadata? = null
)

/*
 * Request body for posting a profile, holding contact details, birth date, location, photos, self
 * and seek profiles and metadata. Every field is nullable and defaults to null, so callers set
 * only what they have.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CrossSellUpwardProfilePostRequest @JvmOverloads constructor(
val firstName: kotlin.String? = null,
val email: kotlin.String? = null,
@Serializable(with = InstantSerializer::class)
val birthDate: kotlin.time.Instant? = null,
val phoneNumber: kotlin.String? = null,
val coordinates: Coordinates? = null,
val photos: kotlin.collections.List<Photo>? = null,
val selfProfile: UpwardSelfProfile? = null,
val selfAttributes: kotlin.collections.List<SelfAttributes>? = null,
val selfEssays: kotlin.collections.List<SelfEssays>? = null,
val seekProfile: UpwardSeekProfile? = null,
val metadata: Metadata? = null,
)

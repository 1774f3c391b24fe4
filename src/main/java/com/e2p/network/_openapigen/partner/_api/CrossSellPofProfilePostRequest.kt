/*
 * Carries an optional set of profile fields (account details, location, photos, self and seek
 * attributes, essays and metadata) as a kotlinx.serialization request body; every field defaults
 * to null.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class CrossSellPofProfilePostRequest @JvmOverloads constructor(
        val firstName: String? = null,
        val email: String? = null,
        val password: String? = null,
        @Serializable(with = InstantSerializer::class) val birthDate: Instant? = null,
        val phone: String? = null,
        val username: String? = null,
        val location: Coordinates? = null,
        val photos: List<Photo>? = null,
        val selfProfile: PofSelfProfile? = null,
        val selfAttributes: List<SelfAttributes>? = null,
        val seekAttributes: List<SeekAttributes>? = null,
        val selfEssays: List<SelfEssays>? = null,
        val seekProfile: PofSeekProfile? = null,
        val seekLocation: PofSeekLocation? = null,
        val metadata: Metadata? = null
)

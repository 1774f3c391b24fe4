/*
 * Holds one interaction detail from a sticker search response, decoded with kotlinx.serialization,
 * where createdAt is read through InstantSerializer rather than a default serializer.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.ProductFeature
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeId
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys absent from the JSON decode as null, and JvmOverloads
 * lets Java callers omit trailing arguments.
 */
@Serializable
internal data class StickerSearchPostStickerSearchResponseInteractionDetail @JvmOverloads constructor(
    val productFeature: ProductFeature? = null,

    @Serializable(with = InstantSerializer::class)
    val createdAt: Instant? = null,

    val type: ProfileAttributeId? = null,

    val attributeValue: Int? = null,

    val text: String? = null,

    val url: String? = null,
)

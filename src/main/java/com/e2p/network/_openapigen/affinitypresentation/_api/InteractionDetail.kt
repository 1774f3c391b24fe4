/*
 * Serializable record of one interaction: optional product feature, profile attribute type,
 * integer value, text, URL and creation instant, the instant encoded through InstantSerializer.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.ProductFeature
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeId
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class InteractionDetail @JvmOverloads constructor(
    val productFeature: ProductFeature? = null,
    @Serializable(InstantSerializer::class)
    val createdAt: Instant? = null,
    val type: ProfileAttributeId? = null,
    val attributeValue: Int? = null,
    val text: String? = null,
    val url: String? = null,
)

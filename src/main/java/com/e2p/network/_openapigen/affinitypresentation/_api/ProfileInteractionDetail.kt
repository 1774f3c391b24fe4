/*
 * Serializable record of one profile interaction; createdAt is converted through
 * InstantSerializer, and the feature and type fields decode into their enum types.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.ProductFeature
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeId
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Every property has a null default, so any key may be missing from the input.
 */
@Serializable
public data class ProfileInteractionDetail(
    public val productFeature: ProductFeature? = null,
    @Serializable(InstantSerializer::class)
    public val createdAt: Instant? = null,
    public val type: ProfileAttributeId? = null,
    public val attributeValue: Int? = null,
    public val text: String? = null,
    public val url: String? = null,
)

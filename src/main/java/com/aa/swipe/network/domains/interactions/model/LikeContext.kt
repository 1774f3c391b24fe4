package com.aa.swipe.network.domains.interactions.model

import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so decoding fails when either is absent.
 */
@Serializable
data class LikeContext(
    /** Identifiant du média liké. */
    val mediaId: String,
    /** Type de média liké. */
    @Serializable(with = MediaTypeSerializer::class)
    val mediaType: MediaType,
)

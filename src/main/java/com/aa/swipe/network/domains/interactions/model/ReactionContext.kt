package com.aa.swipe.network.domains.interactions.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents metadata for media being reacted to.
 */
@Serializable
data class ReactionContext(
    @Serializable(with = MediaTypeSerializer::class)
    val mediaType: MediaType,
    
    @SerialName("titleText")
    val title: String? = null,
    
    @SerialName("contentText")
    val content: String? = null,
    
    @SerialName("alternativeText")
    val altText: String? = null,
    
        @SerialName("mediaState")
        @Serializable(with = MediaStateSerializer::class)
        val state: MediaState? = null,
    
    /** 
     * URL where media can be loaded
     */
    @SerialName("mediaUri")
    val url: String? = null,
)

/*
 * Models one event post decoded with kotlinx.serialization, with postId parsed through
 * StringOrNumberSerializer into a String.
 */
package com.aa.swipe.network.domains.events.model

import com.aa.swipe.network.domains.StringOrNumberSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isLiked comes from the key hasCurrentUserLikedPost and defaults to false when that key is
 * absent.
 */
@Serializable
data class EventPostResponse(
    @Serializable(with = StringOrNumberSerializer::class)
    val postId: String,
    val content: String,
    val likeCount: Int,
    val commentCount: Int,
    @SerialName("hasCurrentUserLikedPost")
    val isLiked: Boolean = false,
)

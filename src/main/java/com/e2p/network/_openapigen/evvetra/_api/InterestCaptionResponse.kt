/*
 * Serializable caption linking a post and an interest answer to optional text and a timestamp.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlinx.serialization.Serializable

/**
 * postId and interestAnswerId have no defaults, so decoding fails unless both are present.
 */
@Serializable
public data class InterestCaptionResponse @JvmOverloads constructor(
    public val postId: kotlin.Long,
    @Serializable(with = InstantSerializer::class)
    public val createdAt: kotlin.time.Instant? = null,
    public val content: String? = null,
    public val interestAnswerId: kotlin.Int,
)

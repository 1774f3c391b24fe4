/*
 * Holds one user entry of a quiz likes response for kotlinx.serialization, with identity, photo
 * summary, verification and super-like flags, last-like time, connection text and quiz answers.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.okcupidpresentation._enum.ConnectionTextType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Only userId, isSelfieVerified and isSuperLikeReceived lack defaults, so decoding fails if any is
 * absent, and every other field falls back to null.
 */
@Serializable
data class OkCupidQuizLikesGetResponseItem @JvmOverloads constructor(
    val userId: String,
    val userIdHash: String? = null,
    val handle: String? = null,
    val age: Int? = null,
    val photoUriSummary: FullPhotoUriSummary? = null,
    val isSelfieVerified: Boolean,
    val isSuperLikeReceived: Boolean,
    @Serializable(with = InstantSerializer::class)
    val lastUserLikeReceivedDate: Instant? = null,
    val connectionText: String? = null,
    val connectionTextType: ConnectionTextType? = null,
    val takerAnswers: List<OkCupidQuizLikesTakerAnswer>? = null
)

package com.e2p.network._openapigen.okcupidpresentation._api

import kotlinx.serialization.Serializable

/**
 * Quiz likes question with answer choices.
 */
@Serializable
data class OkCupidQuizLikesQuestion @JvmOverloads constructor(
    val questionId: kotlin.Int,
    val questionText: kotlin.String? = null,
    val answers: kotlin.collections.List<OkCupidQuizLikesAnswer>? = null,
    val acceptedAnswerIds: kotlin.collections.List<kotlin.Int>? = null,
    val viewerAnswerId: kotlin.Int? = null,
)

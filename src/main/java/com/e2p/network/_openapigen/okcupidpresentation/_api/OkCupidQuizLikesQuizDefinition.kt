package com.e2p.network._openapigen.okcupidpresentation._api

import kotlinx.serialization.Serializable

/**
 * Quiz definition with its questions.
 */
@Serializable
data class OkCupidQuizLikesQuizDefinition @JvmOverloads constructor(
    val personalQuizId: kotlin.Int? = null,
    val questions: kotlin.collections.List<OkCupidQuizLikesQuestion>? = null,
)

/*
 * Question id paired with an optional answer id, serializable.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import kotlinx.serialization.Serializable

/**
 * JvmOverloads lets Java callers omit answerId, leaving it null.
 */
@Serializable
data class OkCupidQuizLikesTakerAnswer @JvmOverloads constructor(

    val questionId: Int,
    val answerId: Int? = null,

    )

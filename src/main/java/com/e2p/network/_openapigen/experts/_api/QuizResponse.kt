/*
 * Models a quiz result for serialization: an optional completion time and an optional answer list,
 * both null when missing.
 */
package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * completedDt is converted through InstantSerializer, and JvmOverloads lets Java callers leave out
 * trailing arguments.
 */
@Serializable
data class QuizResponse @JvmOverloads constructor(
    @SerialName("completedDt")
    @Serializable(with = InstantSerializer::class)
    val completedDt: Instant? = null,
    @SerialName("items")
    val items: List<QuizAnswer>? = null
)

package com.aa.swipe.model.game

import kotlinx.serialization.Serializable

/**
 * Body of the update of the member's answer to one prompt of a game deck. No file held it; GameRepo
 * builds it from these three values.
 */
@Serializable
data class UpdateGameResponseRequest(
    val deckId: String,
    val promptId: String,
    val response: GamePromptOption,
)

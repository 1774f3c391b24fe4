package com.aa.swipe.model.game

import kotlinx.serialization.Serializable

/**
 * Body of the game participation update: opt in, opt out or snooze a deck. No file held it;
 * GameRepo builds it from these three values (snoozeDuration null unless snoozing).
 */
@Serializable
data class UpdateGameParticipationRequest(
    val action: GameParticipationAction,
    val deckId: String,
    val snoozeDuration: String? = null,
)

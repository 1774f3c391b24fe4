/*
 * Holds one game question's ids, display order, text, rules and current snooze count.
 */
package com.aa.swipe.game.question.model

import com.aa.swipe.model.game.GameRule

data class GameQuestion(
    val gameId: String,
    val deckId: String,
    val questionId: String,
    val questionOrder: Int,
    val questionText: String,
    val gameRules: List<GameRule>,
    val currentSnoozeCount: Int
)

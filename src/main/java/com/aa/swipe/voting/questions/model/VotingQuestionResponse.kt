package com.aa.swipe.voting.questions.model

import com.aa.swipe.model.game.GamePromptResponse

/**
 * Data Class holding a voting prompt and the user's response to it
 */
data class VotingQuestionResponse(
    val promptId: String,
    val promptText: String,
    var promptResponse: GamePromptResponse,
)

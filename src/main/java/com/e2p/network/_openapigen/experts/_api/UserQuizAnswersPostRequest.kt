/*
 * Holds a user's quiz answers as a serializable request body; any of the three enum choices and
 * the free-text answer may be left null.
 */
package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.experts._enum.AnswerDatingLifeChangeType
import com.e2p.network._openapigen.experts._enum.AnswerRightMatchType
import com.e2p.network._openapigen.experts._enum.AnswerSeekPersonalityType
import kotlinx.serialization.Serializable

@Serializable
data class UserQuizAnswersPostRequest @JvmOverloads constructor(
    val answerDatingLifeChange: AnswerDatingLifeChangeType? = null,
    val answerRightMatch: AnswerRightMatchType? = null,
    val answerSeekPersonality: AnswerSeekPersonalityType? = null,
    val answerText: String? = null,
)

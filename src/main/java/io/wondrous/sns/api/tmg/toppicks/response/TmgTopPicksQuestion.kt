/*
 * A question with its id, its text and the TmgTopPicksQuestionAnswer options parsed from its
 * "answers" array.
 */
package io.wondrous.sns.api.tmg.toppicks.response

import com.google.gson.annotations.SerializedName

data class TmgTopPicksQuestion(
    @SerializedName("questionId")
    val questionId: String,
    @SerializedName("questionText")
    val questionText: String,
    @SerializedName("answers")
    val answers: List<TmgTopPicksQuestionAnswer>
)

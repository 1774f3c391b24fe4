/*
 * Body for updateAnswers; wraps the pairs in a JSON object under "answers".
 */
package io.wondrous.sns.api.tmg.toppicks.request

import com.google.gson.annotations.SerializedName

data class TmgTopPicksQuizPost(
    @SerializedName("answers")
    val answers: List<TmgTopPicksQuestionAnswerPost>
)

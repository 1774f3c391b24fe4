/*
 * Response of getAnswers and getMatchingAnswers, unwrapping the JSON "answers" array.
 */
package io.wondrous.sns.api.tmg.toppicks.response

import com.google.gson.annotations.SerializedName

data class TmgTopPicksAnswers(
    @SerializedName("answers")
    val answers: List<TmgTopPicksAnswer>
)

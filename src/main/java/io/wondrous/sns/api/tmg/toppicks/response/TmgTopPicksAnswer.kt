/*
 * An answered question inside TmgTopPicksAnswers, with ids, texts and a display string; liked is
 * nullable, so a missing or null JSON value yields null.
 */
package io.wondrous.sns.api.tmg.toppicks.response

import com.google.gson.annotations.SerializedName

data class TmgTopPicksAnswer(
    @SerializedName("questionId")
    val questionId: String,
    @SerializedName("questionText")
    val questionText: String,
    @SerializedName("answerId")
    val answerId: String,
    @SerializedName("answerText")
    val answerText: String,
    @SerializedName("answerDisplay")
    val answerDisplay: String,
    @SerializedName("liked")
    val liked: Boolean?
)

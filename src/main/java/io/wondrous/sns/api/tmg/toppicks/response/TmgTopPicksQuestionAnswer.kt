/*
 * Gson-mapped answer option for a top-picks question, with identifier, text and display string.
 */
package io.wondrous.sns.api.tmg.toppicks.response

import com.google.gson.annotations.SerializedName

data class TmgTopPicksQuestionAnswer(
      @SerializedName("answerId") val answerId: String,
      @SerializedName("answerText") val answerText: String,
      @SerializedName("answerDisplay") val answerDisplay: String
)

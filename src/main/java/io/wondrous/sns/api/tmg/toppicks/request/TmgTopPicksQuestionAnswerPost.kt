/*
 * One chosen answer for one question, sent inside the answers list of TmgTopPicksQuizPost.
 */
package io.wondrous.sns.api.tmg.toppicks.request

import com.google.gson.annotations.SerializedName

data class TmgTopPicksQuestionAnswerPost(
    @SerializedName("answerId")
    val answerId: String,
    @SerializedName("questionId")
    val questionId: String
)

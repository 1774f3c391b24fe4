/*
 * Names a chosen answer by its question id and answer id.
 */
package io.wondrous.sns.data.model.toppicks

data class TopPicksNewAnswer(
        val questionId: String,
        val answerId: String
)

/*
 * Groups a question's id and text with its list of answers.
 */
package io.wondrous.sns.data.model.toppicks

data class TopPicksQuestion(
        val questionId: String,
        val questionText: String,
        val answers: List<TopPicksAnswer>
)

/*
 * Holds the questions, a minimum answer count and a string-to-string selection map.
 */
package io.wondrous.sns.data.model.toppicks

data class TopPicksQuestions(
        val minimumAnswers: Int,
        val questions: List<TopPicksQuestion> = emptyList(),
        val selection: Map<String, String>
)

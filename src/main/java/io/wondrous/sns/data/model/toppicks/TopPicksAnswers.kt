/*
 * Wraps a list of answers, which is empty when none is supplied.
 */
package io.wondrous.sns.data.model.toppicks

data class TopPicksAnswers(
        val answers: List<TopPicksAnswer> = emptyList()
)

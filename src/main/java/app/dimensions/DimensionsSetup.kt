/*
 * Keeps the questions together with answers keyed by question id, and counts the answered
 * questions.
 */
package app.dimensions

data class DimensionsSetup(
    val questions: List<DimensionQuestion>,
    val answers: Map<String, List<String>>
) {
    /**
     * A missing key and an empty list both count as unanswered, and keys that match no question
     * are ignored; e.g. questions q1, q2 with answers {q1: [a]} gives 1.
     */
    fun countAnsweredQuestions(): Int {
        return questions.count { question ->
            val selected = answers[question.id].orEmpty()
            selected.isNotEmpty()
        }
    }
}

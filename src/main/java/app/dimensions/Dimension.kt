/*
 * Holds one dimension's label and answer, plus a count of matching answers that is zero when not
 * given.
 */
package app.dimensions

data class Dimension(
    val id: String,
    val label: String,
    val answer: String,
    val matchingAnswerCount: Int = 0
)

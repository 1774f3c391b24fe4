/*
 * Pairs an integer value with the label shown for one choice of a blank.
 */
package app.sentencebuilder

data class SentenceBuilderOption(
    val value: Int,
    val label: String,
)

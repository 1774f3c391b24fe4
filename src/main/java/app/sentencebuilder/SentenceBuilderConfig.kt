/*
 * Ties a builder id and title to an opening line and its list of blanks.
 */
package app.sentencebuilder

data class SentenceBuilderConfig(
    val sentenceBuilderId: Int,
    val title: String,
    val prefixLine: String,
    val blanks: List<SentenceBuilderBlank>,
)

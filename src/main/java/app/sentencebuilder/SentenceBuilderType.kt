package app.sentencebuilder

/**
 * The kinds of sentence builder; id is the sentence builder id sent to the config endpoint and
 * reported in analytics.
 */
enum class SentenceBuilderType(val id: Int) {
    FUTURE_BUILDER(1),
}

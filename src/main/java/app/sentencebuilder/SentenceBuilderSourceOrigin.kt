package app.sentencebuilder

/**
 * Where the sentence builder was opened from: passed by name in the activity's intent
 * ("sentence_builder_source_origin"); value is the analytics "entry_point".
 */
enum class SentenceBuilderSourceOrigin(val value: String) {
    ONBOARDING("onboarding"),
    DISCOVERY("discovery");

    companion object {
        /** A missing or unknown name gives ONBOARDING, the builder's default origin. */
        fun fromValue(name: String?): SentenceBuilderSourceOrigin =
            entries.firstOrNull { it.name == name } ?: ONBOARDING
    }
}

/*
 * Lists the languages live streams can be filtered by, each tied to a two-letter code. The
 * user-facing name is derived on each read, and lookup by code ignores case.
 */
package io.wondrous.sns.util

import java.util.Locale

/**
 * A language the live streams can be filtered by, under its ISO 639-1 [code]; [displayName] is its
 * name in the device's language.
 */
enum class Language(val code: String) {
    ARABIC("ar"),
    AZERBAIJANI("az"),
    BANGLA("bn"),
    CZECH("cs"),
    GERMAN("de"),
    GREEK("el"),
    ENGLISH("en"),
    SPANISH("es"),
    PERSIAN("fa"),
    FRENCH("fr"),
    HEBREW("he"),
    HINDI("hi"),
    HUNGARIAN("hu"),
    INDONESIAN("id"),
    ITALIAN("it"),
    JAPANESE("ja"),
    JAVANESE("jv"),
    KOREAN("ko"),
    MARATHI("mr"),
    MALAY("ms"),
    NEPALI("ne"),
    DUTCH("nl"),
    PUNJABI("pa"),
    POLISH("pl"),
    PORTUGUESE("pt"),
    ROMANIAN("ro"),
    RUSSIAN("ru"),
    TAMIL("ta"),
    TELUGU("te"),
    THAI("th"),
    FILIPINO("tl"),
    TURKISH("tr"),
    UKRAINIAN("uk"),
    URDU("ur"),
    VIETNAMESE("vi"),
    CHINESE("zh");

    /**
     * Rebuilt on every read from the current default locale, with its first letter title-cased.
     * Under an English default, GERMAN reads "German".
     */
    val displayName: String
        get() = Locale(code).getDisplayLanguage(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }

    companion object {
        /**
         * Matching ignores case, so "EN" gives ENGLISH, while null or an unknown code gives null.
         */
        @JvmStatic
        fun fromCode(code: String?): Language? = values().firstOrNull { it.code.equals(code, ignoreCase = true) }
    }
}

/*
 * Names a locale's language for display, first checking a fixed table of localized string
 * resources keyed by exact language-region tag. When no entry matches, it falls back to the parent
 * class's display-language rule with the country hidden. Because matching is exact, a locale whose
 * region differs from every table entry for its language always takes the fallback path.
 */
package io.wondrous.sns.profile.view.utils

import android.content.Context
import com.meetme.util.android.Locales
import resources.ProfileStrings
import java.util.Locale

/**
 * With showCountry = false, the fallback yields only the language name, never a "language -
 * country" pair.
 */
class SnsLocaleDefaultFormatter : SnsLocaleSimpleFormatter(showCountry = false) {

    override fun formatLocale(context: Context, locale: Locale): String? {
        // Keys are full tags from Locales.toLanguageTagCompat; for example, es-MX and es-ES pick
        // different Spanish resources, while es-AR matches nothing and yields 0.
        val res = when (Locales.toLanguageTagCompat(locale)) {
            "ar-SA" -> ProfileStrings.sns_language_arabic
            "az-AZ" -> ProfileStrings.sns_language_azerbaijani
            "bn-IN" -> ProfileStrings.sns_language_bangla
            "cs-CZ" -> ProfileStrings.sns_language_czech
            "de-DE" -> ProfileStrings.sns_language_german
            "el-GR" -> ProfileStrings.sns_language_greek
            "en-US" -> ProfileStrings.sns_language_english
            "es-CO" -> ProfileStrings.sns_language_spanish_latin_america
            "es-ES" -> ProfileStrings.sns_language_spanish_spain
            "es-MX" -> ProfileStrings.sns_language_spanish_mexico
            "fa-IR" -> ProfileStrings.sns_language_persian
            "fr-FR" -> ProfileStrings.sns_language_french
            "he-IL" -> ProfileStrings.sns_language_hebrew
            "hi-IN" -> ProfileStrings.sns_language_hindi
            "hu-HU" -> ProfileStrings.sns_language_hungarian
            "id-ID" -> ProfileStrings.sns_language_indonesian
            "it-IT" -> ProfileStrings.sns_language_italian
            "ja-JP" -> ProfileStrings.sns_language_japanese
            "jv-ID" -> ProfileStrings.sns_language_javanese
            "ko-KR" -> ProfileStrings.sns_language_korean
            "mr-IN" -> ProfileStrings.sns_language_marathi
            "ms-MY" -> ProfileStrings.sns_language_malay
            "ne-NP" -> ProfileStrings.sns_language_nepali
            "nl-NL" -> ProfileStrings.sns_language_dutch
            "pa-IN" -> ProfileStrings.sns_language_punjabi
            "pl-PL" -> ProfileStrings.sns_language_polish
            "pt-BR" -> ProfileStrings.sns_language_portuguese_brazil
            "pt-PT" -> ProfileStrings.sns_language_portuguese
            "ro-RO" -> ProfileStrings.sns_language_romanian
            "ru-RU" -> ProfileStrings.sns_language_russian
            "ta-IN" -> ProfileStrings.sns_language_tamil
            "te-IN" -> ProfileStrings.sns_language_telugu
            "th-TH" -> ProfileStrings.sns_language_thai
            "tl-PH" -> ProfileStrings.sns_language_filipino
            "tr-TR" -> ProfileStrings.sns_language_turkish
            "uk-UA" -> ProfileStrings.sns_language_ukrainian
            "ur-PK" -> ProfileStrings.sns_language_urdu
            "vi-VN" -> ProfileStrings.sns_language_vietnamese
            "zh-CN" -> ProfileStrings.sns_language_chinese_simplified
            "zh-TW" -> ProfileStrings.sns_language_chinese_traditional
            else -> 0
        }
        // 0 marks "no table entry"; Android never assigns 0 as a resource id, so it cannot clash
        // with a real string.
        return if (res == 0) {
            // The fallback may still return null for a locale with an empty language, or the
            // unknown-language string.
            super.formatLocale(context, locale)
        } else {
            context.getString(res)
        }
    }
}

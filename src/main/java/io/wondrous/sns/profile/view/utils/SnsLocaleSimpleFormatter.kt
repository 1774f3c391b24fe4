/*
 * Builds a language name, optionally followed by the country name, using the JDK's display names
 * in the default locale.
 */
package io.wondrous.sns.profile.view.utils

import android.content.Context
import resources.ProfileStrings
import java.util.Locale

open class SnsLocaleSimpleFormatter(
    private val showCountry: Boolean = false
) : SnsLocaleFormatter {

    override fun formatLocale(
        context: Context,
        locale: Locale
    ): String? {
        // An empty language code gives null, letting a composite chain try another formatter.
        if (locale.language.isNullOrEmpty()) {
            return null
        }
        val language = locale.displayLanguage
        // When the JDK has no name for a code, it returns the code itself, so that case shows the
        // unknown-language string instead.
        if (locale.language == language) {
            return context.getString(ProfileStrings.sns_language_unknown)
        }
        if (showCountry) {
            val country = locale.displayCountry
            // The same check applies to the country: an empty or unnamed country is dropped,
            // leaving only the language.
            if (country.isNotEmpty() && locale.country != country) {
                return "$language - $country"
            }
        }
        return language
    }
}

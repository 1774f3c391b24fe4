/*
 * Builds a language-country tag, such as en-US, from the JVM default locale on every call.
 */
package di3

import android.content.Context
import java.util.Locale

class LocaleProvider(private val context: Context) : localization.LocaleProvider {
    override fun getLocaleTag(): String {
        // Locale.US fixes the formatting locale. A default locale with no country yields a tag
        // ending in a hyphen.
        return String.format(
            Locale.US,
            "%s-%s",
            Locale.getDefault().language,
            Locale.getDefault().country
        )
    }
}

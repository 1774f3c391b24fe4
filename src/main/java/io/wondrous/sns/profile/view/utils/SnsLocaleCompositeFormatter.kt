/*
 * Chains locale formatters, asking each in list order and returning the first non-null result, or
 * null when none answers or the list is empty.
 */
package io.wondrous.sns.profile.view.utils

import android.content.Context
import java.util.Locale

class SnsLocaleCompositeFormatter : SnsLocaleFormatter {

    /**
     * Mutable so callers add formatters after construction; earlier entries take priority.
     */
    val formatters = mutableListOf<SnsLocaleFormatter>()

    override fun formatLocale(context: Context, locale: Locale): String? {
        formatters.forEach {
            val result = it.formatLocale(context, locale)
            if (result != null) {
                return result
            }
        }
        return null
    }
}

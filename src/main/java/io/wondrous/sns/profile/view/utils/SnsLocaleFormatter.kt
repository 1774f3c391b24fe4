package io.wondrous.sns.profile.view.utils

import android.content.Context
import java.util.Locale

/**
 * Return null when the locale cannot be named, so a composite can try the next formatter.
 */
interface SnsLocaleFormatter {
    /**
     * Get proper language ([locale]) naming for formatting on screen
     */
    fun formatLocale(
        context: Context,
        locale: Locale
    ): String?
}

/*
 * Holds a lazily built month-and-day date pattern for the default locale.
 */
package io.wondrous.sns.profile.view.utils

import java.text.SimpleDateFormat
import java.util.Locale

internal class LastActiveTimeFormatter {
    private val dateFormat by lazy { SimpleDateFormat("MMM d", Locale.getDefault()) }
}

/*
 * Turns HTML strings into styled text, using the legacy-mode call on Android N and later and the
 * older single-argument call below that.
 */
package com.aa.swipe.util

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.SpannedString

object ViewUtil {
    @Suppress("DEPRECATION")
    fun htmlToSpanned(value: String?, default: String = ""): Spanned {
        return when {
            // Null input yields the default as plain text, without parsing any markup in it.
            value == null -> SpannedString(default)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Html.fromHtml(
                value,
                Html.FROM_HTML_MODE_LEGACY
            )
            else -> Html.fromHtml(value)
        }
    }
}

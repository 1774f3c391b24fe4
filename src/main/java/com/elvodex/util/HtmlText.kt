/*
 * Converts an optional HTML string to styled text, falling back to the plain default text when it
 * is null.
 */
package com.elvodex.util

import android.text.Html
import android.text.Spanned
import android.text.SpannedString

object HtmlText {

    fun htmlToSpanned(value: String?, default: String = ""): Spanned {
        return value?.let {
            Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)!!
        } ?: SpannedString(default)
    }
}

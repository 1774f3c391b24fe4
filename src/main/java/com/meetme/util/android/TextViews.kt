package com.meetme.util.android

import android.view.View
import android.widget.TextView

import androidx.annotation.MainThread

object TextViews {

    /**
     * Updates the value for [TextView] with given [text] value. Hides the view if
     * the [text] is `null` or 0 length.
     */
    @JvmStatic
    @MainThread
    @JvmOverloads
    fun TextView.setTextAndHideIfEmpty(text: CharSequence?) {
        this.text = text
        // Null or empty text gives GONE, so the view takes no layout space; the text is still
        // assigned.
        visibility = if (text?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }
}
